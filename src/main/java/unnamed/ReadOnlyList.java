/*
 * Read-only list view over a ProtoList. Sizes, raw items, toList and element reads go to the
 * delegate, add throws, and iteration uses the read-only iterator classes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList extends AbstractList implements RandomAccess, ProtoList {
    public final ProtoList delegate;

    public ReadOnlyList(ProtoList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void add(ProtoItem element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List toList() {
        return this.delegate.toList();
    }

    @Override
    public final Object get(int p1) {
        // The delegate must be a ProtoArrayList here, or the cast throws ClassCastException.
        return ((ProtoArrayList) this.delegate).get(p1);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final ProtoList getReadOnlyProtoList() {
        // This view is already read-only, so it returns itself rather than adding another wrapper.
        return this;
    }

    @Override
    public final Object getRaw(int p1) {
        return this.delegate.getRaw(p1);
    }

    @Override
    public final Iterator iterator() {
        // Iterators are given this wrapper, not the delegate.
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int p1) {
        return new ReadOnlyListIterator(this, p1);
    }
}
