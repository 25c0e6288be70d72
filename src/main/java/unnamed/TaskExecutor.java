/*
 * Runs each task on a pooled thread from the given factory. The SynchronousQueue holds no tasks,
 * so each task goes to an idle thread or a new one, with no limit on thread count; idle threads
 * end after 60 seconds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    public final ThreadPoolExecutor executor;

    public TaskExecutor(ThreadFactory threadFactory) {
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.executor.execute(runnable);
    }
}
