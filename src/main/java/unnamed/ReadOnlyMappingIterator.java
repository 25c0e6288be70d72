/*
 * Iterates a MappingIterable, transforming each item lazily as next is called and refusing
 * removal.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyMappingIterator implements Iterator, KMappedMarker {

    public final MappingIterable source;
    public final Iterator sourceIterator;

    public ReadOnlyMappingIterator(MappingIterable iterable) {
        source = iterable;
        // The source iterator is taken once here, so one instance walks the items a single time.
        sourceIterator = iterable.items.iterator();
    }

    @Override
    public boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        return source.transformer.transform(sourceIterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
