package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier implements Supplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.cache;
        Objects.requireNonNull((BooleanFlag) (BooleanFlagSource) ProviderHolder2.INSTANCE.provider.get());
        return ((Boolean) BooleanFlag.flag.getValue()).booleanValue();
    }
}
