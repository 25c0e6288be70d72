/*
 * Combines the outcomes of a fixed number of tasks into one CompletableRequest. Each success,
 * failure or cancellation callback bumps its counter under lock and calls checkCompletion, which
 * settles the request once the three counts add up to taskCount. Failure outranks cancellation,
 * which outranks success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class TaskGroupListener implements CombinedCallbacks {
    public final int taskCount;
    public final CompletableRequest taskCompletionSource;
    /**
     * All counters and the failure fields are read and written only while holding this lock.
     */
    public final Object lock = new Object();

    @GuardedBy("mLock")
    public int successCount;
    @GuardedBy("mLock")
    public int failureCount;
    @GuardedBy("mLock")
    public int cancelCount;
    @GuardedBy("mLock")
    public Exception failure;
    @GuardedBy("mLock")
    public boolean wasCanceled;

    public TaskGroupListener(int taskCount, CompletableRequest taskCompletionSource) {
        this.taskCount = taskCount;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            ++this.failureCount;
            // A later failure replaces an earlier one, so the exception attached is the last one
            // reported.
            this.failure = exception;
            this.checkCompletion();
            return;
        }
    }

    @Override
    public final void accept(Object result) {
        synchronized (this.lock) {
            ++this.successCount;
            this.checkCompletion();
            return;
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            ++this.cancelCount;
            this.wasCanceled = true;
            this.checkCompletion();
            return;
        }
    }

    @GuardedBy(value="mLock")
    public final void checkCompletion() {
        int successCount = this.successCount;
        int exceptionCount = this.failureCount;
        int cancelCount = this.cancelCount;
        int totalCount = this.taskCount;
        // Completion requires an exact match, so callbacks beyond taskCount never settle the
        // request again. Example: with taskCount 3, one success, one failure and one cancel give
        // "1 out of 3 underlying tasks failed".
        if (successCount + exceptionCount + cancelCount == totalCount) {
            if (this.failure != null) {
                // 54 is only the StringBuilder's starting capacity; longer messages still build
                // correctly.
                this.taskCompletionSource.setException(new ExecutionException(new StringBuilder(54)
                        .append(exceptionCount).append(" out of ").append(totalCount)
                        .append(" underlying tasks failed").toString(), this.failure));
                return;
            }
            if (this.wasCanceled) {
                this.taskCompletionSource.setCanceled();
                return;
            }
            this.taskCompletionSource.setResult(null);
        }
    }
}
