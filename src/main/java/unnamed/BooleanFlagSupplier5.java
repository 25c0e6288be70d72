/*
 * Reads a boolean setting. It takes the settings object from the provider's supplier, insists that
 * it is non-null, and then returns the unboxed value of the static flag.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier5 implements Supplier {

    public static final BooleanFlagSupplier5 INSTANCE;

    static {
        INSTANCE = new BooleanFlagSupplier5();
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher = DispatcherHolder.instance;
        // A null from the supplier stops the read with a NullPointerException before the flag is
        // touched.
        Objects.requireNonNull((BooleanSettings) (BooleanSettingsApi) BooleanSettingsProvider.INSTANCE.supplier.get());
        // The flag's value is unboxed, so a null stored value also throws.
        return ((Boolean) BooleanSettings.flag.read()).booleanValue();
    }
}
