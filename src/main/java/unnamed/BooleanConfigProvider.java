/*
 * Supplies the current boolean flag value, boxed. It first requires the holder's supplier to yield
 * a non-null flags instance.
 */
package unnamed;

import java.util.Objects;

public final class BooleanConfigProvider implements ValueSupplier {
    public static final BooleanConfigProvider INSTANCE = new BooleanConfigProvider();

    @Override
    public final Object get() {
        ConfigFlagRegistry registry = ConfigFlags.registry;
        Objects.requireNonNull((BooleanFlags) BooleanFlagsHolder.supplier.get());
        return Boolean.valueOf(((Boolean) BooleanFlags.booleanFlag.value()).booleanValue());
    }
}
