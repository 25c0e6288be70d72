/*
 * Bridges a completed task to a suspended coroutine: the listener is registered on a task and
 * resumes the stored continuation once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import kotlin.coroutines.Continuation;

/**
 * 回调将任务的结果作为挂起协程的恢复值。
 * <p>任务成功时，关联的挂起协程以任务结果恢复。
 * 任务被取消时，关联的挂起协程也随之取消。
 * 其他情况下，协程以 IllegalStateException 失败恢复。
 */
public final class TaskResultCallback implements OnCompleteListener {

    public final CancellableContinuation continuation;

    public final void onComplete(Task task) {
        // Cancellation is checked first, so a canceled task never reaches the failure branch.
        if (task.isCanceled()) {
            continuation.cancel(null);
        } else if (task.isSuccessful()) {
            // The raw result is passed to resumeWith, which Kotlin treats as a successful value.
            continuation.resumeWith(task.getResult());
        } else {
            Continuation cont = continuation;
            Exception result = task.getException();
            String message = "Unexpected task state " + task + " with result " + result;
            // The task's exception is kept as the cause, and the message includes both the task
            // and the exception.
            cont.resumeWith(ResultKt.createFailure(new IllegalStateException(message, result)));
        }
    }

    public TaskResultCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
