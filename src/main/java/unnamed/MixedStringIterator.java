/*
 * Iterator that yields StringKey items. It first returns every Integer from the first iterator as
 * its decimal text, then every String from the second. hasNext is true while either source still
 * has items.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MixedStringIterator implements Iterator {
    public final Iterator integers;
    public final Iterator strings;

    public MixedStringIterator(Iterator it, Iterator it2) {
        this.integers = it;
        this.strings = it2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (!this.integers.hasNext()) {
            return this.strings.hasNext();
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        StringKey key;
        if (this.integers.hasNext()) {
            // For example, integers [3, 7] and strings ["a"] give the keys "3", "7", "a".
            key = new StringKey(((Integer) this.integers.next()).toString());
        } else {
            if (!this.strings.hasNext()) {
                // Reached only when both sources are exhausted.
                throw new NoSuchElementException();
            }
            key = new StringKey((String) this.strings.next());
        }
        return key;
    }
}
