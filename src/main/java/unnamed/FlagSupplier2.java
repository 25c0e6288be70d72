/*
 * Supplier that returns the current value of FlagsImpl.FLAG as a Boolean, after requiring the
 * holder's supplier to produce a non-null FlagsImpl.
 */
package unnamed;

import java.util.Objects;

public final class FlagSupplier2 implements ValueSupplier {
    public static final FlagSupplier2 INSTANCE = new FlagSupplier2();
    @Override
    public final Object get() {
        FlagValueCache flagValue = DispatcherHolder.flagCache;
        Objects.requireNonNull((FlagsImpl) (FlagsProvider) FlagsHolder.INSTANCE.supplier.get());
        return Boolean.valueOf(((Boolean) FlagsImpl.FLAG.getValue()).booleanValue());
    }
}
