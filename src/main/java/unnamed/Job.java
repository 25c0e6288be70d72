/*
 * Contract for a cancellable unit of work that is stored as a coroutine context element. Callers
 * query isActive and isCancelling, cancel with a cause, and register completion handlers that
 * return disposable handles. They can also attach child jobs and suspend in join. INITIAL_STATE is
 * the shared starting value, 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends CoroutineContext.Element {
    public static final int INITIAL_STATE = Job.createInitialState();

    public static int createInitialState() {
        return 0;
    }

    public DisposableHandle invokeOnCompletion(CallbackSink handler);

    public ChildHandle attachChild(ChildJob child);

    public boolean isActive();

    public void cancel(CancellationException cause);

    public DisposableHandle invokeOnCompletionOptions(boolean onCancelling, boolean invokeImmediately, CallbackSink handler);

    public CancellationException getCancellationException();

    public boolean isCancelling();

    public Object join(Continuation continuation);
}
