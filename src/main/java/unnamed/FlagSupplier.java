/*
 * Gives the current value of the global collection flag in MeasurementFlags as a boolean, on
 * demand, through one shared instance.
 */
package unnamed;

import java.util.Objects;

public final class FlagSupplier implements LazyValueSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        RegistryInfo registryInfo = RegistryHolder.registryInfo;
        // Throws NullPointerException if the provider's supplier yields null, before the flag
        // value is read.
        Objects.requireNonNull((MeasurementFlags) (MeasurementFlagsApi) MeasurementFlagsProvider.INSTANCE.supplier.get());
        return ((Boolean) MeasurementFlags.firebaseGlobalCollectionFlag.getValue()).booleanValue();
    }
}
