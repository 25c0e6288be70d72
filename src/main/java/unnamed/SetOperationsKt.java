/*
 * Set union that keeps insertion order: the elements of the set come first, then new elements from
 * the iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperationsKt {

    public static final Set plus(Set set, Iterable iterable) {
        int capacity;
        // iterable is cast to Collection to size the result, so it must be one. Example: sizes 3
        // and 4 give a capacity of 7, which mapCapacity turns into a hash capacity.
        Number number = ((Collection) iterable).size();
        if (number != null) {
            capacity = set.size() + number.intValue();
        } else {
            capacity = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(capacity));
        linkedHashSet.addAll(set);
        // Duplicates from the iterable are dropped, and the first position of each element is
        // kept.
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
