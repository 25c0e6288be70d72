/*
 * Read-only bidirectional list iterator over indices 0 to size - 1, with element lookup left to
 * subclasses through elementAt. cursor sits between elements: next reads at cursor and then
 * advances, while previous steps back and then reads, so alternating next and previous returns the
 * same element. set and add always throw, and remove comes from Guava's UnmodifiableIterator,
 * which rejects it.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import com.google.common.base.Preconditions;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    public final int size;
    public int cursor;

    public ImmutableListIterator(int size, int cursor) {
        // cursor may equal size, since it is a position and not an element index; values outside 0
        // to size throw IndexOutOfBoundsException. Example: size 3 with cursor 3 has no next
        // element, and previous returns index 2.
        Preconditions.checkPositionIndex(cursor, size);
        this.size = size;
        this.cursor = cursor;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.elementAt(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.elementAt(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1, as the ListIterator contract requires.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
