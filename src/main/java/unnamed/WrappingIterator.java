/*
 * Wraps an iterator of strings, turning each element into a StringEntry on next(); hasNext passes
 * straight through.
 */
package unnamed;

import java.util.Iterator;

public final class WrappingIterator implements Iterator {

    public final Iterator sysPropsIterator;

    public WrappingIterator(Iterator it) {
        this.sysPropsIterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.sysPropsIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Elements that are not Strings fail here with ClassCastException.
        return new StringEntry((String) this.sysPropsIterator.next());
    }
}
