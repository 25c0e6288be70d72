/*
 * Collection view over a BuilderMap: lookups, iteration, size, clear and removal all go straight
 * to the map, so changes show up on both sides. Adding is never supported. remove, removeAll and
 * retainAll call checkIsMutable on the map before changing anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class HashSetView extends AbstractCollection implements MutableSetMarker {
    public final BuilderMap backingMap;

    public HashSetView(final BuilderMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(final Collection collection) {
        RuntimeChecks.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(final Object o) {
        // Membership is a position lookup, where a negative index from indexOf means the element
        // is absent.
        return this.backingMap.indexOf(o) >= 0;
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator iterator() {
        final BuilderMap backingMap = this.backingMap;
        Objects.requireNonNull(backingMap);
        return new BuilderMapKeyIterator(backingMap);
    }

    @Override
    public boolean remove(final Object o) {
        final BuilderMap backingMap = this.backingMap;
        backingMap.checkIsMutable();
        // An absent element returns false after the mutability check, without touching the map.
        final int index = backingMap.indexOf(o);
        if (index < 0) {
            return false;
        }
        backingMap.removeAt(index);
        return true;
    }

    @Override
    public boolean removeAll(final Collection collection) {
        RuntimeChecks.checkNotNullParameter(collection, "elements");
        this.backingMap.checkIsMutable();
        // AbstractCollection does this work by walking this view's iterator, so the mutability
        // check has to come first to fail before any element is touched.
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(final Collection collection) {
        RuntimeChecks.checkNotNullParameter(collection, "elements");
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.backingMap.count;
    }
}
