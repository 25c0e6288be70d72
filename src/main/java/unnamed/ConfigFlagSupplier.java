/*
 * Gives the current value of ConfigFlag.flag as a boolean, on demand, through a shared single
 * instance.
 */
package unnamed;

import java.util.Objects;

public final class ConfigFlagSupplier implements LazyValueSupplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        RegistryInfo registryInfo = RegistryHolder.registryInfo;
        // Throws NullPointerException if the provider's supplier yields null, before the flag is
        // read.
        Objects.requireNonNull((ConfigFlag) (ConfigFlagApi) ConfigFlagProvider.INSTANCE.supplier.get());
        return ((Boolean) ConfigFlag.flag.getValue()).booleanValue();
    }
}
