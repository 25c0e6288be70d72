/*
 * Returns a boolean flag as a boxed value: it requires the flag-config singleton to be non-null,
 * then unboxes the flag's current value.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier2 implements Supplier {
    public static final BooleanFlagSupplier2 INSTANCE = new BooleanFlagSupplier2();

    @Override
    public final Object get() {
        FlagValueCache flagSupplier = DispatcherHolder.cache;
        Objects.requireNonNull((MeasurementFlags) FlagConfig.INSTANCE.get());
        return ((Boolean) MeasurementFlags.FLAG.value()).booleanValue();
    }
}
