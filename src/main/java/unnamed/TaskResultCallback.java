package unnamed;

import kotlin.coroutines.Continuation;

/**
 * 回调将任务的结果作为挂起协程的恢复值。
 * <p>任务成功时，关联的挂起协程以任务结果恢复。
 * 任务被取消时，关联的挂起协程也随之取消。
 * 其他情况下，协程以 IllegalStateException 失败恢复。
 */
public final class TaskResultCallback implements CompletionListener {

    public final PendingResult continuation;

    public final void onComplete(CompletionSignal task) {
        // Every task passed here must be a CancellableSignal, or this cast throws
        // ClassCastException.
        if (((CancellableSignal) task).cancelled) {
            // Cancellation is checked before success, so a cancelled task never resumes the
            // continuation with a value.
            KtUtils.cancel(continuation, null, 1, null);
        } else if (task.isSuccessful()) {
            continuation.resumeWith(task.getResult());
        } else {
            Continuation cont = continuation;
            Object result = task.getResult();
            String message = "Unexpected task state " + task + " with result " + result;
            cont.resumeWith(ResultUtils.failure(new IllegalStateException(message)));
        }
    }

    public TaskResultCallback(PendingResult continuation) {
        this.continuation = continuation;
    }
}
