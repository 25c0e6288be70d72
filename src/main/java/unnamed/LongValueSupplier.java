/*
 * Supplies a long setting from the preference store narrowed to int by a cast, so values beyond
 * int range lose their high bits.
 */
package unnamed;

import java.util.Objects;

public final class LongValueSupplier implements Supplier {

    public static final LongValueSupplier INSTANCE = new LongValueSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagCache = DispatcherHolder.flagCache;
        Objects.requireNonNull((LongSettings) PreferenceStore.provider.get());
        return (int) ((Long) LongSettings.valueFlag.read()).longValue();
    }
}
