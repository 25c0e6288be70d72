/*
 * Value whose provider starts as EmptyProvider and is read through get. addConsumer hands the
 * current provider to a consumer at once if one is set. Otherwise it chains the consumer behind
 * earlier ones in a CompositeListener stored in consumer.
 */
package unnamed;

public class DeferredValue implements ValueProvider, DeferredSource {
    public static final ProviderConsumer UNSET_CONSUMER = ProviderHandlers.NO_OP;
    public ProviderConsumer consumer;
    /**
     * Volatile so the unlocked read in addConsumer sees a provider published by another thread.
     */
    public volatile ValueProvider delegate;

    public DeferredValue(ProviderConsumer consumer, ValueProvider delegate) {
        this.consumer = consumer;
        this.delegate = delegate;
    }

    public void addConsumer(ProviderConsumer consumer) {
        ValueProvider delegate = this.delegate;
        EmptyProvider empty = EmptyProvider.INSTANCE;
        // Fast path without locking: once a real provider is set, consumers get it directly.
        if (delegate != empty) {
            consumer.accept2(delegate);
            return;
        }
        ValueProvider available = null;
        ValueProvider delegate2;
        // Checks again under the lock, so a provider set between the first read and this point is
        // not missed and the consumer is not wrongly queued.
        synchronized (this) {
            delegate2 = this.delegate;
            if (delegate2 != empty) {
                available = delegate2;
            } else {
                ProviderConsumer previous = this.consumer;
                this.consumer = new CompositeListener(previous, consumer);
            }
        }
        if (available != null) {
            // The consumer runs after the lock is released, so its callback cannot block other
            // threads on this object.
            consumer.accept2(delegate2);
        }
    }

    @Override
    public Object get() {
        // While no provider is set, this returns whatever EmptyProvider.get returns.
        return this.delegate.get();
    }
}
