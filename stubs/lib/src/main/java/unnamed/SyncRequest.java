package unnamed;

/** Stands for the invalidation tracker state DispatchRunnable2 kind 2 resets. */
public final class SyncRequest {
    public boolean initialized;
    public final TriggerStateTracker tracker;

    public SyncRequest(TriggerStateTracker tracker) {
        this.tracker = tracker;
    }
}
