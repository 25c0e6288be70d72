/*
 * Singleton supplier that returns the current value of MeasurementFlagsImpl.enabledFlag as a
 * boolean. It first requires the flags object from FlagsProvider's supplier to be non-null, cast
 * to MeasurementFlagsImpl.
 */
package unnamed;

import java.util.Objects;

public final class RedundantRemovalSupplier implements FlagSupplier {
    public static final RedundantRemovalSupplier INSTANCE = new RedundantRemovalSupplier();

    @Override // unnamed.FlagSupplier
    public final Object get() {
        FlagRegistry registry = FlagConfig.registry;
        Objects.requireNonNull((MeasurementFlagsImpl) (MeasurementFlags) FlagsProvider.instance.supplier.get());
        return ((Boolean) MeasurementFlagsImpl.enabledFlag.value()).booleanValue();
    }
}
