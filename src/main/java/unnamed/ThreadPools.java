/*
 * Shares two executors as static fields: a MainThreadExecutor2 built with 1, and a DirectExecutor.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public abstract class ThreadPools {

    public static @RecentlyNonNull
    final Executor backgroundExecutor = new MainThreadExecutor2(1);

    public static final Executor directExecutor = new DirectExecutor();

}
