package unnamed;

import java.util.Objects;

public final class LongFlagSupplier implements Supplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.cache;
        Objects.requireNonNull((LongSettings) LongSettingsProvider.INSTANCE.get());
        return ((Long) LongSettings.flag.getValue()).longValue();
    }
}
