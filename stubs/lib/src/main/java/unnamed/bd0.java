package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Stands for Guava's package-private intersection view of two sets (Sets.intersection): a live,
 * unmodifiable view of the elements of a that b also contains, in a's order, iterated by
 * FilteringIterator.
 */
public class bd0 extends AbstractSet {
    public final Set a;
    public final Set b;

    public bd0(Set a, Set b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : a) {
            if (b.contains(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean contains(Object object) {
        return a.contains(object) && b.contains(object);
    }
}
