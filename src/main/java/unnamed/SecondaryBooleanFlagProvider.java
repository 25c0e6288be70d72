/*
 * Supplies a boolean flag through Supplier; get() throws NullPointerException unless
 * ServiceRefactorStore holds an instance, then unboxes ServiceRefactorFlags.enabled.
 */
package unnamed;

import java.util.Objects;

public final class SecondaryBooleanFlagProvider implements Supplier {

    public static final SecondaryBooleanFlagProvider INSTANCE = new SecondaryBooleanFlagProvider();

    @Override
    public final Object get() {
        FlagValueCache flags = DispatcherHolder.flagCache;
        Objects.requireNonNull((ServiceRefactorFlags) ServiceRefactorStore.instance.get());
        return ((Boolean) ServiceRefactorFlags.enabled.value()).booleanValue();
    }
}
