/*
 * Returns a boolean flag as a boxed value: it requires the settings singleton to be non-null, then
 * unboxes the flag's current value.
 */
package unnamed;

import java.util.Objects;

public final class BooleanConfigSupplier implements Supplier {
    public static final BooleanConfigSupplier INSTANCE = new BooleanConfigSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagSupplier = DispatcherHolder.cache;
        Objects.requireNonNull((BooleanSettings) ConfigSettings.INSTANCE.get());
        return ((Boolean) BooleanSettings.FLAG.value()).booleanValue();
    }
}
