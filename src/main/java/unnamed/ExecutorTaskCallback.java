/*
 * Adapts task callbacks onto a completion object: a value, a failure or a cancellation settles
 * completer directly. onUpdate instead wraps the incoming signal, together with this callback, in
 * a ContinuationRunnable and hands it to executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskCallback implements ValueConsumer, FailureListener, CancelListener, TaskCompletionListener {
    public final Executor executor;
    public final TaskContinuation source;
    public final TaskCompletion completer;

    @Override
    public final void onFailure(Exception exc) {
        this.completer.setException(exc);
    }

    @Override
    public final void accept(Object obj) {
        this.completer.setResult(obj);
    }

    @Override
    public final void onCanceled() {
        this.completer.setCanceled();
    }

    @Override
    public final void onUpdate(CompletionSignal signal) {
        // Where and when the runnable runs is up to the executor.
        this.executor.execute(new ContinuationRunnable(this, signal));
    }

    public ExecutorTaskCallback(Executor executor, TaskContinuation source, TaskCompletion completer) {
        this.executor = executor;
        this.source = source;
        this.completer = completer;
    }
}
