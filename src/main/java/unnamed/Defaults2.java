/*
 * Defines a zero UNSET constant and, when the class loads, passes
 * MainLooperHandlerProvider.PROVIDER to ResourceRegistry.register.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int UNSET;

    static {
        UNSET = 0;
        ResourceRegistry.register(MainLooperHandlerProvider.PROVIDER);
    }
}
