/*
 * A CancellationException that records the Job it refers to and compares by value: two instances
 * are equal when their message, job and cause are all equal. Its toString appends the job.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class pK extends CancellationException {
    public final Job job;

    @Override
    public Throwable fillInStackTrace() {
        // Returning without calling super skips capturing the current stack and leaves an empty
        // trace.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof pK) {
            pK exception = (pK) other;
            boolean same;
            if (Intrinsics.areEqual(exception.getMessage(), this.getMessage()) && Intrinsics.areEqual(exception.job, this.job) && Intrinsics.areEqual(exception.getCause(), this.getCause())) {
                same = true;
            } else {
                same = false;
            }

            return same;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String message = this.getMessage();
        // hashCode requires a non-null message and throws otherwise, while a null cause
        // contributes 0.
        Intrinsics.checkNotNull(message);
        int messageHash = message.hashCode();
        int jobHash = this.job.hashCode();
        Throwable cause = this.getCause();
        int causeHash;
        if (cause != null) {
            causeHash = cause.hashCode();
        } else {
            causeHash = 0;
        }

        // For example, messageHash 1, jobHash 2 and no cause give (1*31+2)*31+0 = 1023.
        return (messageHash * 31 + jobHash) * 31 + causeHash;
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + this.job;
    }

    public pK(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // initCause is skipped for a null cause, which leaves the cause unset instead of fixing it
        // to null.
        if (cause != null) {
            this.initCause(cause);
        }

    }
}
