package unnamed;

/**
 * What the sermon list tells the user instead of, or besides, its sermons: no sermons in the
 * group (NoSermonsGroup), no church chosen (SermonListNoChurchState) or a failed load
 * (SermonListLoadErrorState).
 */
public abstract class GroupState {
    protected GroupState() {
    }

    protected GroupState(Object marker) {
        this();
    }

    /** Whether the user may retry loading (only after a failed load). */
    public boolean getCanRetry() {
        return this instanceof SermonListLoadErrorState;
    }
}
