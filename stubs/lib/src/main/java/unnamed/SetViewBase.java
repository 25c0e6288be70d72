package unnamed;

import java.util.AbstractSet;

/**
 * Stands for Guava's Sets.SetView (its constructor is private) as SetUtils hands it out: a read-only
 * view of a set computed from other sets, which follows their changes.
 */
public abstract class SetViewBase extends AbstractSet {
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
