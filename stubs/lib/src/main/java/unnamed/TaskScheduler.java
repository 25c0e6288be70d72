package unnamed;

/** Stands for the library scheduler a QueuedTask is handed back to (TaskRunnable kind 8). */
public interface TaskScheduler {
    void schedule(QueuedTask task);
}
