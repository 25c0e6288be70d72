/*
 * Job that can never be cancelled or reach completion. It is keyed by kotlinx.coroutines.Job.Key,
 * so as a context element it occupies the same slot as the standard Job. All handlers and children
 * are accepted without effect.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob();

    public NonCancellableJob() {
        super(kotlinx.coroutines.Job.Key);
    }

    /**
     * Reports active and not cancelling at all times, and cancel ignores its cause, so this
     * object's state never changes.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isCancelling() {
        return false;
    }

    @Override
    public void cancel(CancellationException cause) {
    }

    /**
     * Handlers are neither stored nor invoked. The shared NonDisposableHandle that is returned
     * makes dispose a no-op for callers.
     */
    @Override
    public DisposableHandle invokeOnCompletion(CallbackSink handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public DisposableHandle invokeOnCompletionOptions(boolean onCancelling, boolean invokeImmediately, CallbackSink handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public ChildHandle attachChild(ChildJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    /**
     * Both calls throw because the job never reaches a cancelled or completed state: asking for
     * its cancellation cause gives IllegalStateException, and join gives
     * UnsupportedOperationException instead of suspending.
     */
    @Override
    public CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public Object join(Continuation $completion) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
