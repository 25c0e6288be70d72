package unnamed;

import java.util.Objects;

public final class IntConfigProvider implements ValueSupplier {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object get() {
        ConfigFlagRegistry registry = ConfigFlags.registry;
        Objects.requireNonNull((IntFlags) IntFlagsHolder.supplier.get());
        // The long flag is narrowed to int, so values outside int range wrap; 4294967297 becomes
        // 1.
        return Integer.valueOf((int) ((Long) IntFlags.longFlag.value()).longValue());
    }
}
