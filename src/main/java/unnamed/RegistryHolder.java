/*
 * Holds a process-wide map in a static field; clearAll is synchronized on the class, so clears run
 * one at a time.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class RegistryHolder {
   public static final Map registry = new ArrayMap();

   public static synchronized void clearAll() {
      Map map = registry;
      Iterator iterator = ((ArrayMap)map).values().iterator();
      if (iterator.hasNext()) {
         ArgumentChecks.check(iterator.next());
         Objects.requireNonNull(null);
         throw null;
      } else {
         ((ClearableMap)map).clear();
      }
   }
}
