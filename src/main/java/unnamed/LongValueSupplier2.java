/*
 * Supplies the Long held in LongSettings.value, boxed as an Object. Before reading it, it checks
 * that PreferenceStore.supplier yields a non-null LongSettings.
 */
package unnamed;

import java.util.Objects;

public final class LongValueSupplier2 implements ValueSupplier {
    public static final LongValueSupplier2 INSTANCE = new LongValueSupplier2();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.flagCache;
        Objects.requireNonNull((LongSettings) PreferenceStore.supplier.get());
        return ((Long) LongSettings.value.getValue()).longValue();
    }
}
