/*
 * Captures a pending call as a Consumer. The constructor that is used fixes the kind, and accept
 * later makes that call on the object passed in, with the stored keys and index.
 */
package unnamed;

import java.util.Objects;

public final class DelayedConsumer implements Consumer {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    public DelayedConsumer(final int n, final CacheKey cacheKey, final CacheKey cacheKey2) {
        this.kind = 0;
        this.index = n;
        this.first = cacheKey;
        this.second = cacheKey2;
    }

    public DelayedConsumer(ValueCacheKey first, CompositeKey second, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void accept(final Object o) {
        int kind = this.kind;
        int index = this.index;
        Object first = this.first;
        Object second = this.second;
        // Kind 0 null-checks the target, casts it to ConsumerTarget and calls update. Every other
        // kind, which in practice is only 1, casts the target to ListenerTarget and calls
        // onItemUpdated.
        switch (kind) {
            default:
                ((ListenerTarget) o).onItemUpdated((ValueCacheKey) first, (CompositeKey) second, index);
                break;
            case 0:
                Objects.requireNonNull((ConsumerTarget) o);
                ((ConsumerTarget) o).update((CacheKey) first, (CacheKey) second, index);
                break;
        }
    }
}
