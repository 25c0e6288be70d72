/*
 * Set of map entries whose size, isEmpty and clear all go straight to the enclosing map. To do so
 * it casts itself to KeyedStore.MapView.EntrySet and uses this$1. When the bulk removeAll or
 * retainAll of the superclass throws UnsupportedOperationException, each falls back to its own
 * route. removeAll then walks the argument's iterator through SetUtils.removeAllFrom. retainAll
 * collects the keys of the entries this set holds and retains them in the map's key set. A null
 * argument fails at requireNonNull before either route is tried.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class EntrySetView extends AbstractBulkRemoveSet {

    @Override
    public int size() {
        return ((KeyedStore.MapView.EntrySet) this).this$1.size();
    }

    @Override
    public boolean isEmpty() {
        return ((KeyedStore.MapView.EntrySet) this).this$1.isEmpty();
    }

    @Override
    public void clear() {
        ((KeyedStore.MapView.EntrySet) this).this$1.clear();
    }

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public boolean removeAll(Collection collection) {
        try {
            return super.removeAll((Collection) Objects.requireNonNull(collection));
        } catch (UnsupportedOperationException operationException) {
            // Fall back to Iterator-based removal.
            return SetUtils.removeAllFrom(this, collection.iterator ());
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        try {
            return super.retainAll((Collection) Objects.requireNonNull(collection));
        } catch (UnsupportedOperationException operationException) {
            // Collect the keys of the contained entries into a hash set for O(1)-time contains operations.
            int size = collection.size();
            int capacity;
            // Sizes the HashSet so that it does not need to resize at the default 0.75 load
            // factor. Sizes 0 to 2 give size + 1, and a negative size fails the check. For 12
            // elements the capacity is 12 / 0.75 + 1 = 17. Sizes of 2^30 and above are capped at
            // Integer.MAX_VALUE.
            if (size < 3) {
                Checks2.checkNonNegative (size, "expectedSize");
                capacity = size + 1;
            } else if (size < 1073741824) {
                capacity = (int) (size / 0.75f + 1.0f);
            } else {
                capacity = Integer.MAX_VALUE;
            }

            HashSet keySet = new HashSet<>(capacity);
            for (Object object : collection) {
                // Only elements that contains() accepts are cast to Map.Entry. Elements it rejects
                // add no key and are never cast.
                if (contains(object)) {
                    keySet.add(((Map.Entry) object).getKey());
                }
            }

            // Map entries whose keys were not collected are removed. The result is true if the key
            // set changed.
            return ((KeyedStore.MapView.EntrySet) this).this$1.keySet().retainAll(keySet);
        }
    }
}
