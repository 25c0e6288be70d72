package unnamed;

/**
 * Stands for one of datatransport's R8-merged Dagger factories (Defaults4.DEFAULT): the kind says
 * which of the merged factories an instance is.
 */
public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
