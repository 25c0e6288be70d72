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

    /** Whether the panel's button leads to the church tab to choose a church (only with no church). */
    public boolean getCanRetry() {
        return this instanceof SermonListNoChurchState;
    }
}
