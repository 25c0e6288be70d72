/*
 * A thread that lowers its own priority before running the wrapped task.
 */
package unnamed;

public final class PriorityThread extends Thread {
    public final Runnable runnable;

    public PriorityThread(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // 10 is Process.THREAD_PRIORITY_BACKGROUND. It is set inside run, so it applies to this
        // new thread and not to the thread that creates it.
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
