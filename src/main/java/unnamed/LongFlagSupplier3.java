/*
 * Supplies LongSettings.flag's value as a boxed Long. It first requires the provider's settings
 * object to be non-null, and throws NullPointerException otherwise.
 */
package unnamed;

import java.util.Objects;

public final class LongFlagSupplier3 implements Supplier {
    public static final LongFlagSupplier3 INSTANCE = new LongFlagSupplier3();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.cache;
        Objects.requireNonNull((LongSettings) LongSettingsProvider.INSTANCE.get());
        return ((Long) LongSettings.flag.getValue()).longValue();
    }
}
