/*
 * Sharing strategy whose command flow comes from a lazy-start block fed the subscriber count.
 */
package unnamed;

public final class LazySharingStrategy implements SharingStrategy {
    @Override
    public SharingCommandFlow handle(SubscriberCountFlow subscriptionCount) {
        return new BlockFlow(new LazyStartBlock(subscriptionCount, null));
    }

    @Override
    public String toString() {
        return "SharingStarted.Lazily";
    }
}
