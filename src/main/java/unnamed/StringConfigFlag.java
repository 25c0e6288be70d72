/*
 * Supplies a text flag. It throws NullPointerException if the settings store returns null, and
 * otherwise returns the flag's value cast to String.
 */
package unnamed;

import java.util.Objects;

public final class StringConfigFlag implements Supplier {
    public static final StringConfigFlag INSTANCE = new StringConfigFlag();

    @Override
    public final Object get() {
        FlagValueCache cache = DispatcherHolder.cache;
        Objects.requireNonNull((LongSettings) PreferenceStore.store.get());
        return (String) LongSettings.textFlag.value();
    }
}
