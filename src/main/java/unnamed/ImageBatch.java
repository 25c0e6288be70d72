/*
 * Immutable value grouping a list of items, permutation parameters, an integer limit and a
 * timestamp in milliseconds, all set once in the constructor.
 */
package unnamed;

import java.util.List;

public final class ImageBatch {

    public ImageBatch(List items, RandomPermutation params,
                   int limit, long timestampMs, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.items = items;
        this.params = params;
        this.limit = limit;
        this.timestamp = timestampMs;
    }

    public final List items;
    public final RandomPermutation params;
    public final int limit;
    public final long timestamp;
}
