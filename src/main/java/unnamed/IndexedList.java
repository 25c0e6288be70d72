/*
 * Random-access List type that adds slice, which takes a size and returns another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
   IndexedList slice(int size);
}
