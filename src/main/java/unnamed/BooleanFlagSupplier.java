/*
 * Singleton supplier that requires the store's supplier to yield non-null BooleanSettings, then
 * returns the static boolean flag's value, boxed as an Object.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache;
        flagValueCache = DispatcherHolder.INSTANCE;
        Objects.requireNonNull((BooleanSettings) BooleanPreferenceStore.supplier.get());
        return ((Boolean) BooleanSettings.flag.value()).booleanValue();
    }
}
