/*
 * Returns BooleanFlag's current value, boxed, but first requires ProviderHolder2's provider to
 * yield a non-null BooleanFlag.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier7 implements Supplier {
    public static final BooleanFlagSupplier7 INSTANCE = new BooleanFlagSupplier7();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.cache;
        Objects.requireNonNull((BooleanFlag) (BooleanFlagSource) ProviderHolder2.INSTANCE.provider.get());
        return ((Boolean) BooleanFlag.flag.getValue()).booleanValue();
    }
}
