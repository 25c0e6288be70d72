/*
 * Kotlin-style helpers for Iterables: one gives a size hint, the other picks the collection that a
 * combining operation should work on.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public abstract class CollectionUtilsKt {

    /**
     * A Collection of 5 returns 5; any Iterable that is not a Collection returns defaultValue. A
     * null receiver fails the parameter check.
     */
    public static final int collectionSizeOrDefault(
            Iterable iterable, int defaultValue) {
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        return iterable instanceof Collection
                ? ((Collection) iterable).size()
                : defaultValue;
    }

    /**
     * Sets and most Collections are returned as they are. The receiver is copied with toList only
     * when source has at least 2 elements and the receiver is an ArrayList with more than 2.
     * Non-collections are always copied. source is cast to Collection on the Collection path.
     */
    public static final Collection toCollectionForCombine(Iterable iterable,
                                                          Iterable source) {
        Collection list;
        if (iterable instanceof Set) {
            list = (Collection) iterable;
        } else if (iterable instanceof Collection) {
            if (((Collection) source).size() < 2) {
                list = (Collection) iterable;
            } else {
                list = (Collection) iterable;
                if (list.size() <= 2
                        || !(list instanceof ArrayList)) {
                    list = (Collection) iterable;
                } else {
                    list = CollectionsKt.toList(iterable);
                }
            }
        } else {
            list = CollectionsKt.toList(iterable);
        }
        return list;
    }
}
