/*
 * Iterator that yields, in source.a order, only the elements also contained in source.b. advance
 * finds the next match and holds it in pending, and next hands it out and resets the state so that
 * the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import com.google.common.collect.UnmodifiableIterator;

public class FilteringIterator extends UnmodifiableIterator {
     public int state = 2;
     public final Iterator iterator;
     @NullableDecl
     public Object pending;
     public final bd0 source;

    public final boolean advance() {
        // State 4 marks a search in progress; a hasNext call on this iterator during the search
        // throws IllegalStateException.
        state = 4;
        Object value;
        while (true) {
            if (!iterator.hasNext()) {
                state = 3;
                value = null;
                break;
            }
            value = iterator.next();
            if (source.b.contains(value)) {
                break;
            }
        }
        pending = value;
        int i = state;
        boolean result;
        // State 3 is set only when the source runs out; a found match moves the state to 1.
        if (i != 3) {
            result = true;
            state = 1;
        } else {
            result = false;
        }
        return result;
    }

    public FilteringIterator(bd0 source) {
        this.source = source;
        iterator = source.a.iterator();
    }

    @Override
    public final boolean hasNext() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        int ordinal = Ye0.b(this.state);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal != 2) {
            return advance();
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        Object ret = pending;
        // Clearing pending drops the iterator's reference to the element it just returned.
        pending = null;
        return ret;
    }
}
