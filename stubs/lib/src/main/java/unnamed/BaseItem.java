package unnamed;

/** Stands for the unidentified base of DefaultBaseItem: it keeps the one value its constructor is given. */
public abstract class BaseItem {
    public final Object source;

    protected BaseItem(Object source) {
        this.source = source;
    }
}
