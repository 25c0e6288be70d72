/*
 * Creates daemon worker threads whose names carry a number from a counter that may be shared, so
 * threads made here never keep the JVM alive on their own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonPoolThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount;

    public CommonPoolThreadFactory(AtomicInteger threadCount) {
        this.threadCount = threadCount;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The counter is incremented before the name is built, so a counter that starts at 0 names
        // the first thread CommonPool-worker-1.
        Thread thread = new Thread(runnable, Intrinsics.stringPlus("CommonPool-worker-", Integer.valueOf(this.threadCount.incrementAndGet())));
        thread.setDaemon(true);
        return thread;
    }
}
