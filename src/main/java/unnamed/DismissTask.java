/*
 * Timeline entry that, when run, asks its TaskManager to dismiss it.
 */
package unnamed;

public final class DismissTask extends OffsetTimeline {
    public TaskManager manager;

    public DismissTask(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.dismiss(this);
    }
}
