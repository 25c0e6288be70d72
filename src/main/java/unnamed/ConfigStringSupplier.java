/*
 * Returns the current string value of TestFlags.stringFlag, after first requiring that
 * TestFlagsHolder supplies a non-null TestFlags.
 */
package unnamed;

import java.util.Objects;

public final class ConfigStringSupplier implements Supplier {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object get() {
        FlagDispatcher dispatcher = DispatcherHolder.dispatcher;
        Objects.requireNonNull((TestFlags) TestFlagsHolder.instance.get());
        return (String) TestFlags.stringFlag.getValue();
    }
}
