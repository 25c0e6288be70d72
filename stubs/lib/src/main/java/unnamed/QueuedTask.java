package unnamed;

/**
 * Stands for the library's queued task (TaskRunnable kind 8): a task that is not cancelled goes
 * back to its scheduler.
 */
public class QueuedTask {
    public volatile boolean cancelled;
    public TaskScheduler scheduler;

    public QueuedTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void cancel() {
        cancelled = true;
    }
}
