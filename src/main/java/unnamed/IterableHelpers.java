/*
 * Returns the first element yielded by a FilteringIterator over the iterable, or the given default
 * when it yields nothing.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class IterableHelpers {
    @NullableDecl
    public static Object getFirstOrDefault(final Iterable iterable, @NullableDecl final Object t) {
        final FilteringIterator filteringIterator = new FilteringIterator((bd0) iterable);
        return filteringIterator.hasNext() ? filteringIterator.next() : t;
    }
}
