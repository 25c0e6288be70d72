/*
 * Dispatches calls made on a proxy of a service interface. Methods declared by Object run against
 * this handler itself. Default interface methods go to the default-method invoker when its trusted
 * flag is set. Every other method is resolved through the method cache and adapted into the
 * returned result.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class ServiceInvocationHandler implements InvocationHandler {
   public final ServiceMethodCache methodCache;
   public final Class service;
   public final DefaultMethodInvoker defaultMethodHandler;
   public final Object[] emptyArgs;


   public ServiceInvocationHandler(ServiceMethodCache methodCache, Class service) {
      this.methodCache = methodCache;
      this.service = service;
      this.defaultMethodHandler = DefaultMethodInvoker.INSTANCE;
      this.emptyArgs = new Object[0];
   }

   @Override
   @Nullable
   public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
      if (method.getDeclaringClass() == Object.class) {
         return method.invoke(this, args);
      } else {
         Object[] actualArgs = args;
         // A call with no arguments arrives with null args, and the one shared empty array is used
         // in their place.
         if (args == null) {
            actualArgs = this.emptyArgs;
         }

         Object result;
         if (this.defaultMethodHandler.trusted && method.isDefault()) {
            result = this.defaultMethodHandler.invokeDefault(method, this.service, proxy, actualArgs);
         } else {
            ServiceCallHandler handler = this.methodCache.loadServiceMethod(method);
            result = handler.adapt(new ServiceMethodArgs(handler.requestFactory, actualArgs, handler.callFactory, handler.responseConverter), actualArgs);
         }

         return result;
      }
   }
}
