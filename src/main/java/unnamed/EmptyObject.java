/*
 * Single shared Sentinel instance, built once with a null argument.
 */
package unnamed;

public final class EmptyObject extends Sentinel {
    public static final EmptyObject INSTANCE;

    public EmptyObject() {
        super(null);
    }

    static {
        INSTANCE = new EmptyObject();
    }
}
