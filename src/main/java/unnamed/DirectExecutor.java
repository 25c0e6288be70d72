package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that directly executes tasks on the calling thread.
 */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(final Runnable runnable) {
        // Runs synchronously; any exception from the task reaches the caller of execute.
        runnable.run();
    }
}
