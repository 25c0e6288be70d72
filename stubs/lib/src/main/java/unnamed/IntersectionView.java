package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Stands for the view Guava's Sets.intersection returns, which SetUtils.combine creates: the elements
 * of the first set that the second set also holds, in the first set's order.
 */
public final class IntersectionView extends SetViewBase {
    private final Set<?> first;
    private final Set<?> second;

    public IntersectionView(Set<?> first, Set<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        Iterator<?> source = first.iterator();
        return new Iterator() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && source.hasNext()) {
                    Object candidate = source.next();
                    if (second.contains(candidate)) {
                        next = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return next;
            }
        };
    }

    @Override
    public int size() {
        int size = 0;
        for (Object element : first) {
            if (second.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean contains(Object element) {
        return first.contains(element) && second.contains(element);
    }
}
