/*
 * Returns a long flag as a boxed value: it requires the preference-store singleton to be non-null,
 * then unboxes the flag's current value.
 */
package unnamed;

import java.util.Objects;

public final class LongFlagSupplier2 implements Supplier {
    public static final LongFlagSupplier2 INSTANCE = new LongFlagSupplier2();

    @Override
    public final Object get() {
        FlagValueCache flagSupplier = DispatcherHolder.cache;
        Objects.requireNonNull((LongSettings) PreferenceStore.INSTANCE.get());
        return ((Long) LongSettings.FLAG.value()).longValue();
    }
}
