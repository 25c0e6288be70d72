package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A timeout that is handed to a shared scheduler while work subject to it is running.
 *
 * <p>Callers should call {@link #enter} before doing work that is subject to timeouts, and {@link
 * #exit} when the work completes.
 */
public class WatchdogTimeout extends TimeoutSettings {
    public static WatchdogTimeout head;
    public static final TimeoutScheduler SCHEDULER = new TimeoutScheduler(0);
    /**
     * 60 seconds, which is 60,000 ms here and 60,000,000,000 ns on the next line.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(WatchdogTimeout.IDLE_TIMEOUT_MILLIS);
    public WatchdogTimeout next;
    public boolean inQueue;
    /** The time in nanoTime at which this timeout exits. */
    public long timeoutAt;

    /** Hands this timeout to the scheduler unless it has neither a timeout nor a deadline. */
    public final void enter() {
        long timeoutNanos = super.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        if (timeoutNanos == 0L && !hasDeadline) {
            return; // No timeout and no deadline? Don't bother with the queue.
        }
        // A deadline with a zero timeout is still scheduled.
        SCHEDULER.schedule(this, timeoutNanos, hasDeadline);
    }

    /** Withdraws this timeout from the scheduler and returns the scheduler's result. */
    public final boolean exit() {
        return SCHEDULER.cancel(this);
    }

    /**
     * Returns an {@link IOException} to represent an interrupted operation. By default this is an
     * {@link InterruptedIOException}, but this class may be overridden to do otherwise.
     *
     * @param cause is typically a different {@link IOException}, though may be null.
     */
    public IOException newTimeoutException(IOException cause) {
        // The message is always "timeout"; the cause is attached only when it is non-null.
        InterruptedIOException exception = new InterruptedIOException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    /** Does nothing by default; subclasses may override it. */
    public void timedOut() {
    }
}
