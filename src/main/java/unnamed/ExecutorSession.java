/*
 * Pairs an executor with a value callback. The callback field can be reassigned, and a separate
 * lock object is kept alongside it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSession implements TaskListener {
    public final Executor executor;
    public final Object lock = new Object();
    public ValueCallback3 callback;

    public ExecutorSession(Executor executor, ValueCallback3 valueCallback3) {
        this.executor = executor;
        this.callback = valueCallback3;
    }

}
