package unnamed;

/**
 * Keeps the version with its entries. The array is stored as passed in.
 */
public class TypedArrayHolder {
    public final int version;
    public final FontEntry[] items;

    @Deprecated
    public TypedArrayHolder(int version, FontEntry[] items) {
        this.version = version;
        this.items = items;
    }
}
