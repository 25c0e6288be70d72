/*
 * Shared supplier that wraps an InstanceSupplier over a DefaultConfig in SupplierUtils.memoize and
 * hands out its value as a Config.
 */
package unnamed;

public final class MemoizedSupplier implements ValueSupplier {
    public static final MemoizedSupplier INSTANCE = new MemoizedSupplier();
    public final ValueSupplier delegate;

    public MemoizedSupplier() {
        DefaultConfig config = new DefaultConfig();
        InstanceSupplier supplier = new InstanceSupplier(config);
        delegate = SupplierUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the delegate returns something that is not a Config.
        return (Config) delegate.get();
    }
}
