/*
 * Unchecked exception that wraps a throwable as its cause, taking its message from the cause's
 * toString.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(@RecentlyNonNull Throwable th) {
        super(th);
    }
}
