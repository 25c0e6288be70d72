package unnamed;

import java.util.concurrent.Executor;

/**
 * Holder for four collaborators; fields are final, set once and not null-checked.
 */
public class ExecutorBundle {

    public final Executor executor;
    public final RequestCache callback;
    public final TaskScheduler options;
    public final TimeSource listener;

    public ExecutorBundle(Executor executor, RequestCache callback, TaskScheduler options, TimeSource listener) {
        this.executor = executor;
        this.callback = callback;
        this.options = options;
        this.listener = listener;
    }
}
