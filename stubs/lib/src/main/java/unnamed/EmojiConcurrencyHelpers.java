package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stands for emoji2's package-private androidx.emoji2.text.ConcurrencyHelpers: the one-thread,
 * low-priority pool the font loader runs its work on. Idle threads end after 15 seconds.
 */
public final class EmojiConcurrencyHelpers {
    private static final int FONT_LOAD_TIMEOUT_SECONDS = 15;

    private EmojiConcurrencyHelpers() {
    }

    public static ThreadPoolExecutor createBackgroundPriorityExecutor(final String name) {
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, FONT_LOAD_TIMEOUT_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
