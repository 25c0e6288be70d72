/*
 * Supplies one boolean flag through the Supplier interface, using a single shared INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class BooleanFlagProvider implements Supplier {

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object get() {
        FlagValueCache flags = DispatcherHolder.flagCache;
        // Throws NullPointerException when the store holds no BooleanFlags instance yet.
        Objects.requireNonNull((BooleanFlags) BooleanStore.instance.get());
        return ((Boolean) BooleanFlags.enabled.value()).booleanValue();
    }
}
