package unnamed;

import android.os.Process;

/**
 * Stands for the unidentified thread class NamedThreadFactory2 creates: a named thread that runs its
 * task at the Android thread priority it was given.
 */
public class NamedThread extends Thread {
    private final int priority;

    public NamedThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
