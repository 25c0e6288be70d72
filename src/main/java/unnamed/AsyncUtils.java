/*
 * Static helpers for coroutine and channel plumbing: merging a secondary failure into a primary
 * one, sending into a channel with a blocking fallback, cancelling a consumer with a proper
 * CancellationException, closing a resource without losing an earlier failure, and resuming a
 * continuation with a dispatched task's outcome. closeWithSuppressed depends on
 * addSuppressedSafely to attach a close failure to the original cause, and on sneakyThrow to
 * rethrow anything close throws without declaring it. resumeWith is the only method that touches
 * thread-context state; it installs the context before resuming and restores it afterwards.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;

public abstract class AsyncUtils {
    /**
     * The identity check matters because Throwable.addSuppressed rejects an exception suppressing
     * itself with IllegalArgumentException. With it, passing the same throwable twice becomes a
     * no-op instead of a new failure.
     */
    public static final void addSuppressedSafely(Throwable $this$addSuppressed, Throwable exception) {
        ParameterChecks.checkParameterNotNull($this$addSuppressed, "$this$addSuppressed");
        ParameterChecks.checkParameterNotNull(exception, "exception");
        if ($this$addSuppressed != exception) {
            PlatformSupport.INSTANCE.addSuppressed($this$addSuppressed, exception);
        }
    }

    /**
     * Tries a non-blocking send first. Any result that is not a FailedResult counts as success and
     * maps to VoidResult.INSTANCE. Otherwise BlockingSendTask runs under runBlocking, and the
     * value of the Defaults it returns becomes the result. The receiver must be a ChannelScope, or
     * the cast throws ClassCastException.
     */
    public static final Object awaitResult(SendTarget $this$awaitResult, Object value) {
        Object obj = ((ChannelScope) $this$awaitResult).channel.trySend(value);
        Object result;
        if (!(obj instanceof FailedResult)) {
            VoidResult voidResult = (VoidResult) obj;
            DefaultsCompanion companion = Defaults.COMPANION;
            result = VoidResult.INSTANCE;
            DefaultsCompanion companion2 = Defaults.COMPANION;
        } else {
            // the channel refused the element: block until it can be sent
            result = ((Defaults) CoroutineLauncher.runBlocking(null, new BlockingSendTask($this$awaitResult, value, null), 1, null)).value;
        }
        return result;
    }

    /**
     * A null cause cancels with a null exception. A cause that is already a CancellationException
     * is passed through unchanged. Any other cause is wrapped in a new CancellationException with
     * initCause, so the original failure stays reachable from the cancellation.
     */
    public static final void cancelConsumer(CancellableChannel $this$cancelConsumer, Throwable cause) {
        CancellationException exception = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            if (exception == null) {
                exception = new CancellationException("Channel was consumed, consumer had failed");
                exception.initCause(cause);
            }
        }
        $this$cancelConsumer.cancel(exception);
    }

    /**
     * A null Closeable is a no-op. With no pending cause, a failure from close propagates to the
     * caller. With a cause, a close failure is attached to that cause as suppressed and swallowed,
     * so the caller can go on to throw the original.
     */
    public static final void closeWithSuppressed(Closeable $this$closeWithSuppressed, Throwable cause) {
        try {
            if ($this$closeWithSuppressed != null) {
                if (cause == null) {
                    $this$closeWithSuppressed.close();
                    return;
                }
                try {
                    $this$closeWithSuppressed.close();
                } catch (Throwable exception1) {
                    addSuppressedSafely(cause, exception1);
                }
            }
        } catch (Throwable undeclared) {
            // Lets a checked IOException from close escape unwrapped even though the method
            // declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each call builds a separate single-thread executor whose thread comes from
     * NamedThreadFactory with a fixed name.
     */
    public static ExecutorService newNetworkExecutor() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
    }

    /**
     * The taken state becomes a failure result when exceptionalResult finds a throwable, and a
     * successfulResult otherwise. When z8 is true, the continuation must be a DispatchedCall. Its
     * inner continuation is then resumed with the thread context switched using countOrElement.
     */
    public static final void resumeWith(DispatchedWork $this$resumeWith, Continuation continuation, boolean z8) {
        Object f = $this$resumeWith.takeState();
        Throwable c = $this$resumeWith.exceptionalResult(f);
        Object result = c != null ? Results.createFailure(c) : $this$resumeWith.successfulResult(f);
        if (z8) {
            DispatchedCall crVar = (DispatchedCall) continuation;
            Continuation continuation2 = crVar.continuation;
            Object oldValue = crVar.countOrElement;
            CoroutineEnvironment context = continuation2.getContext();
            Object updateThreadContext = ThreadContexts.update(context, oldValue);
            UndispatchedTask updateState = null;
            // NO_THREAD_ELEMENTS means there is nothing to install, so no undispatched-completion
            // tracking is created and updateState stays null.
            if (updateThreadContext != ThreadContexts.NO_THREAD_ELEMENTS) {
                updateState = ContextUtils.updateUndispatchedCompletion(continuation2, context, updateThreadContext);
            }
            try {
                crVar.continuation.resumeWith(result);
            } finally {
                // Runs in finally, so the context is restored even when resuming throws. When
                // tracking exists, restoration happens only if clearThreadContext returns true.
                if (updateState == null || updateState.clearThreadContext()) {
                    ThreadContexts.restore(context, updateThreadContext);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Only modes 1 and 2 are terminal. Every other int, including 0 and negatives, is not.
     */
    public static final boolean isTerminalMode(int mode) {
        return mode == 1 || mode == 2;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
