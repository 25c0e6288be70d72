package unnamed;

import java.util.AbstractSet;

public abstract class CountedSet extends AbstractSet implements MutableSetMarker {
    /**
     * Final, so subclasses report their size through count() only.
     */
    @Override
    public final int size() {
        return this.count();
    }

    public abstract int count();
}
