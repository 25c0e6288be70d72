/*
 * Supplies one integer setting through Supplier, after requiring the preference store to hold a
 * non-null instance.
 */
package unnamed;

import java.util.Objects;

public final class IntConfigProvider implements Supplier {

    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object get() {
        FlagValueCache flags = DispatcherHolder.flagCache;
        Objects.requireNonNull((PreferenceFlags) PreferenceStore.instance.get());
        // The stored long is narrowed to int, keeping its low 32 bits: 4294967301 becomes 5.
        return (int) ((Long) PreferenceFlags.intSetting.value()).longValue();
    }
}
