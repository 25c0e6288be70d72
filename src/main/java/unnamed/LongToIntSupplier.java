/*
 * Reads a long setting and returns it as an int. It first requires the settings provider to return
 * a non-null object.
 */
package unnamed;

import java.util.Objects;

public final class LongToIntSupplier implements Supplier {

    public static final LongToIntSupplier INSTANCE;

    static {
        INSTANCE = new LongToIntSupplier();
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher = DispatcherHolder.instance;
        Objects.requireNonNull((LongSettings) LongSettingsProvider.INSTANCE.get());
        // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1, and values
        // beyond the int range can change sign.
        return (int) ((Long) LongSettings.flag.read()).longValue();
    }
}
