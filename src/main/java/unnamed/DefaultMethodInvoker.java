/*
 * Calls an interface's default method on a proxy object through a method handle. A single INSTANCE
 * is chosen at class load: the Android subclass on Dalvik, otherwise a trusted instance. The
 * trusted instance tries to open MethodHandles.Lookup's private (Class, int) constructor.
 * invokeDefault uses that constructor when it was obtained and falls back to a caller-relative
 * lookup otherwise.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class DefaultMethodInvoker {
  public static final DefaultMethodInvoker INSTANCE =
      "Dalvik".equals(System.getProperty("java.vm.name"))
          ? new AndroidDefaultMethodInvoker()
          : new DefaultMethodInvoker(true);

  public final boolean trusted;
  @Nullable public final Constructor lookupConstructor;

  public DefaultMethodInvoker(boolean trusted) {
    this.trusted = trusted;
    Constructor<MethodHandles.Lookup> lookupConstructor = null;
    if (trusted) {
      try {
        lookupConstructor =
            MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
        lookupConstructor.setAccessible(true);
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
      }
    }
    // Stays null when trusted is false or the constructor could not be found, which sends
    // invokeDefault to MethodHandles.lookup().
    this.lookupConstructor = lookupConstructor;
  }

  @Nullable
  public Executor getExecutor() {
    // This class supplies no executor.
    return null;
  }

  @Nullable
  @IgnoreJRERequirement
  public Object invokeDefault(Method method, Class declaringInterface, Object proxy, Object... args)
      throws Throwable {
    // The lookup is created for declaringInterface with mode -1, so unreflectSpecial can bind a
    // special call to that interface's method.
    MethodHandles.Lookup lookup =
        lookupConstructor != null
            ? (MethodHandles.Lookup) lookupConstructor.newInstance(declaringInterface, -1)
            : MethodHandles.lookup();

    // bindTo fixes proxy as the receiver, then args are spread into the call; anything the method
    // throws propagates to the caller.
    return lookup.unreflectSpecial(method, declaringInterface).bindTo(proxy).invokeWithArguments(args);
  }
}
