package unnamed;

/**
 * Stands for Room's trigger-state bookkeeping (ObservedTableTracker): one flag per observed table
 * and whether a sync is due.
 */
public final class TriggerStateTracker {
    public final boolean[] triggerStates;
    public boolean needsSync;

    public TriggerStateTracker(int tableCount) {
        this.triggerStates = new boolean[tableCount];
    }
}
