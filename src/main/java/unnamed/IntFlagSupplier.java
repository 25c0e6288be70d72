/*
 * Supplies a measurement flag's long value as an int.
 */
package unnamed;

import java.util.Objects;

public final class IntFlagSupplier implements Supplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        FlagSet defaults = FlagRegistry.defaults;
        Objects.requireNonNull((MeasurementFlags) FlagProviderHolder.provider.get());
        // The cast keeps the low 32 bits, so values outside int range wrap.
        return (int) ((Long) MeasurementFlags.longFlag.value()).longValue();
    }
}
