/*
 * Singleton supplier that requires the preference store's supplier to yield non-null LongSettings,
 * then returns the static long flag's value, boxed as an Object.
 */
package unnamed;

import java.util.Objects;

public final class LongFlagSupplier implements FlagSupplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache;
        flagValueCache = DispatcherHolder.INSTANCE;
        Objects.requireNonNull((LongSettings) PreferenceStore.supplier.get());
        return ((Long) LongSettings.flag.value()).longValue();
    }
}
