/*
 * SetSource whose constructor takes a Set of items and a base SetSource.
 */
package unnamed;

import java.util.Set;

public class SetBackedWrapper implements SetSource {
   public SetBackedWrapper(Set items, SetSource base) {
   }
}
