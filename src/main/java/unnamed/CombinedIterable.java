/*
 * The constructor overload fixes kind: 0 for a Listener source, 1 for exclusion, 2 for sorting and
 * 3 for delegation. Both source and other are stored as Object and cast back inside iterator()
 * according to kind. Each iterator() call redoes the work for its kind, so lists are sorted and
 * lookup sets are built per iteration, not at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A sequence whose iteration depends on the constructor used: flattened, filtered by
 * exclusion of the given elements, sorted by the given comparator, or delegated.
 */
public final class CombinedIterable implements TreeNode {
    public final Object source;
    public final Object other;
    public final int kind;

    public CombinedIterable(Listener source, CallbackSink other) {
        this.kind = 0;
        this.source = source;
        this.other = other;
    }

    public CombinedIterable(TreeNode source, CallbackSink other) {
        this.kind = 3;
        this.source = source;
        this.other = other;
    }

    public CombinedIterable(TreeNode source, Comparator comparator) {
        this.kind = 2;
        this.source = source;
        this.other = comparator;
    }

    public CombinedIterable(TreeNode source, Iterable elements) {
        this.kind = 1;
        this.source = source;
        this.other = elements;
    }

    /**
     * Returns an [Iterator] over the elements of this object.
     */
    @Override
    public Iterator iterator() {
        // The default branch is listed before the cases, but Java still matches cases 1 and 2
        // first, so only kinds 0 and 3 reach it.
        switch (kind) {
            case 0 : {
                return new FlatIterator(this);
            }
            default : {
                return new DefaultIterator(this);
            }
            case 2 : {
                // Sorting runs over the list returned by toMutableList, so each new iterator
                // reflects the source's current elements.
                List list = SequenceUtils.toMutableList((TreeNode) this.source);
                Comparator comparator = (Comparator) this.other;
                // Lists of zero or one element are already in order.
                if (list.size() > 1) {
                    Collections.sort(list, comparator);
                }
                return list.iterator();
            }
            case 1 : {
                Iterable elements = (Iterable) other;
                Collection collection;
                // Sets are kept as they are for membership checks.
                if (elements instanceof Set) {
                    collection = (Collection) elements;
                } else if (elements instanceof Collection) {
                    collection = (Collection) elements;
                    // An ArrayList with more than two elements becomes a hash set, so lookups
                    // avoid a linear scan. For example, [a, b, c] is converted, while [a, b] stays
                    // a list.
                    if (collection.size() > 2 && collection instanceof ArrayList) {
                        collection = IterableUtils.toHashSet(elements);
                    }
                } else {
                    // Any other Iterable is gathered into a hash set, because the filter needs a
                    // Collection.
                    collection = IterableUtils.toHashSet(elements);
                }
                Iterator iterator;
                // An empty exclusion set removes nothing, so the source iterator is returned
                // without a filter.
                if (collection.isEmpty()) {
                    iterator = ((TreeNode) this.source).iterator();
                } else {
                    // Keep only the elements that are not in the collection
                    FilterSequence filtered = new FilterSequence((TreeNode) this.source, false, new InCollectionPredicate(collection));
                    iterator = new FilterIterator(filtered);
                }
                return iterator;
            }
        }
    }
}
