/*
 * Shared ThreadFactory that wraps each task in a PriorityThread and gives every thread the same
 * fixed name, so they can be picked out in thread dumps.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class LeakThreadFactory implements ThreadFactory {
    public static final LeakThreadFactory INSTANCE = new LeakThreadFactory();

    @Override
    public final Thread newThread(Runnable target) {
        Thread thread = new PriorityThread(target);
        thread.setName("plumber-android-leaks");
        return thread;
    }
}
