package unnamed;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

/**
 * Exposes a Sequence as an Iterable; each iterator() call delegates to the Sequence.
 */
public final class IterableWrapper implements Iterable, KMappedMarker {
    public final Sequence sequence;

    public IterableWrapper(Sequence sequence) {
        this.sequence = (Sequence) sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
