/*
 * Applies an @Url method parameter to a request builder by storing the argument's toString() as
 * the builder's value. A null argument raises an error built from the method and the parameter
 * index.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Objects;

import javax.annotation.Nullable;

public final class UrlParameterHandler extends RequestParameterHandler {
   public final Method method;
   public final int parameterIndex;

   public UrlParameterHandler(Method method, int parameterIndex) {
      this.method = method;
      this.parameterIndex = parameterIndex;
   }

   @Override
   public void applyUrl(HttpRequestBuilder builder, @Nullable Object value) {
      if (value == null) {
         throw TypesUtil.parameterError(this.method, this.parameterIndex, "@Url parameter is null.");
      } else {
         Objects.requireNonNull(builder);
         builder.value = value.toString();
      }
   }
}
