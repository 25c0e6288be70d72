package unnamed;

/** Stands for the unidentified base of IndexedState2: a state that keeps the value its constructor is given. */
public abstract class ItemState {
    public final Object source;

    protected ItemState(Object source) {
        this.source = source;
    }
}
