/*
 * Consumer that routes each accepted object by kind: 0 calls onPrimary and 1 calls onSecondary
 * with the stored key, and any other kind passes the holder's value to onValue.
 */
package unnamed;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object payload;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                ((ListenerTarget)o).onPrimary((ValueCacheKey)this.payload);
                return;
            case 1:
                ((ListenerTarget)o).onSecondary((ValueCacheKey)this.payload);
                return;
            default:
                ((ConsumerTarget)o).onValue(((ValueHolder)this.payload).value);
        }
    }

    /**
     * Always uses kind 2, which selects the onValue branch.
     */
    public DispatchingConsumer(ValueHolder holder) {
        this.kind = 2;
        this.payload = holder;
    }

    public DispatchingConsumer(ValueCacheKey observable, int kind) {
        this.kind = kind;
        this.payload = observable;
    }
}
