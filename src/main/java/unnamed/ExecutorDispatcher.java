/*
 * Adapts a plain Executor to the dispatcher and delay contracts. Tasks go to execute, delayed
 * resumes go to the executor's scheduler when it has one, and close shuts the executor down if it
 * is an ExecutorService. Rejected work cancels the task context and is handed to a fallback rather
 * than lost. Equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayCapable {
    public final Executor executor;

    /**
     * For a ScheduledThreadPoolExecutor, invokes ExecutorCompat.removeOnCancelMethod with true
     * when that handle exists. Any failure is ignored and construction proceeds.
     */
    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ExecutorCompat.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledThreadPoolExecutor = null;
            }
            if (scheduledThreadPoolExecutor != null) {
                Method method2 = ExecutorCompat.removeOnCancelMethod;
                if (method2 != null) {
                    method2.invoke(scheduledThreadPoolExecutor, new Object[]{Boolean.valueOf(true)});
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, PendingResult pendingResult) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        ScheduledFuture future = null;
        if (scheduledExecutorService != null) {
            ResumeRunnable resumeRunnable = new ResumeRunnable(this, pendingResult);
            TaskContext context = ((SuspendCoroutine) pendingResult).context;
            try {
                future = scheduledExecutorService.schedule(resumeRunnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                CancellationHelper.cancel(context, cancellationException);
            }
        }
        if (future != null) {
            ((SuspendCoroutine) pendingResult).disposeOnCancel(new FutureHandle(future));
        } else {
            DefaultDelay.INSTANCE.scheduleResumeAfterDelay(j, pendingResult);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two dispatchers are equal only when they wrap the very same executor object, matching
        // the identity hash below.
        return obj instanceof ExecutorDispatcher && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            CancellationHelper.cancel(context, cancellationException);
            ((IoScheduler) IoDispatcherHolder.dispatcher).dispatchWithContext(runnable, false);
        }
    }

    @Override
    public final String toString() {
        // Uses the executor's own description.
        return this.executor.toString();
    }
}
