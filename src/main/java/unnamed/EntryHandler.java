/*
 * One-argument callback that sets both holders to true and then passes the entry, the stored flag
 * and the callback to the repository's handle method, returning VoidResult.INSTANCE.
 */
package unnamed;

public final class EntryHandler extends Lambda implements CallbackSink {
    public final BooleanHolder first;
    public final boolean isDeliveryEnabled;
    public final EntryCallback callback;
    public final BackStackController repository;
    public final BooleanHolder second;

    public EntryHandler(BooleanHolder first, BooleanHolder second, BackStackController repository, boolean isDeliveryEnabled, EntryCallback callback) {
        super(1);
        this.first = first;
        this.second = second;
        this.repository = repository;
        this.isDeliveryEnabled = isDeliveryEnabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object entry) {
        Holder2 nav = (Holder2) entry;
        // A null entry fails here, before either holder is changed.
        Intrinsics.checkNotNullParameter(nav, "entry");
        this.first.value = true;
        this.second.value = true;
        this.repository.handle(nav, this.isDeliveryEnabled, this.callback);
        return VoidResult.INSTANCE;
    }
}
