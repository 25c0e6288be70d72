/*
 * Singleton supplier returning the boolean held by FlagDefaults.flag; it throws
 * NullPointerException when FlagSource yields no instance.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagSupplier3 implements Supplier {
    public static final BooleanFlagSupplier3 INSTANCE = new BooleanFlagSupplier3();

    @Override
    public final Object get() {
        FlagValueCache flag = DispatcherHolder.booleanFlag;
        Objects.requireNonNull((FlagDefaults) FlagSource.INSTANCE.get());
        return ((Boolean) FlagDefaults.flag.read()).booleanValue();
    }
}
