/*
 * Finds the sun.misc.Unsafe instance by making each declared field of Unsafe accessible and
 * reading it statically. It returns the first value that is an Unsafe, or null if none is. run
 * lets this class be passed to AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
   public static final Unsafe findUnsafe() throws IllegalAccessException {
      for (Field field : Unsafe.class.getDeclaredFields()) {
         field.setAccessible(true);
         Class<Unsafe> unsafeClass = Unsafe.class;
         Object value = field.get(null);
         if (unsafeClass.isInstance(value)) {
            return (Unsafe) Unsafe.class.cast(value);
         }
      }
      return null;
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return findUnsafe();
   }
}
