/*
 * Supplies the current long flag value, narrowed to a boxed int so that high bits are dropped. It
 * first requires a non-null flags instance.
 */
package unnamed;

import java.util.Objects;

public final class IntConfigProvider2 implements ValueSupplier {
    public static final IntConfigProvider2 INSTANCE = new IntConfigProvider2();

    @Override
    public final Object get() {
        ConfigFlagRegistry registry = ConfigFlags.registry;
        Objects.requireNonNull((IntFlags) IntFlagsHolder.supplier.get());
        return Integer.valueOf((int) ((Long) IntFlags.longFlag.value()).longValue());
    }
}
