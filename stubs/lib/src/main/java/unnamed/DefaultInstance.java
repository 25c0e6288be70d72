package unnamed;

/**
 * Stands for one of datatransport's R8-merged Dagger factories (DefaultInstances.INSTANCE): the
 * kind says which of the merged factories an instance is.
 */
public final class DefaultInstance {
    public final int kind;

    public DefaultInstance(int kind) {
        this.kind = kind;
    }
}
