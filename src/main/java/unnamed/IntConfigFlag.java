/*
 * Supplies an integer flag. If the settings store returns null it throws NullPointerException;
 * otherwise it narrows the long flag value to int, keeping only its low 32 bits.
 */
package unnamed;

import java.util.Objects;

public final class IntConfigFlag implements Supplier {
    public static final IntConfigFlag INSTANCE = new IntConfigFlag();

    @Override
    public final Object get() {
        FlagValueCache cache = DispatcherHolder.cache;
        Objects.requireNonNull((LongSettings) PreferenceStore.store.get());
        return (int) ((Long) LongSettings.numericFlag.value()).longValue();
    }
}
