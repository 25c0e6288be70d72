/*
 * Gates outgoing requests by a failure count and the earliest time of the next attempt, both
 * updated from each response's HTTP status. Success-like statuses reset the count; others raise it
 * and push the next attempt time into the future.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RetryBackoff {
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final ExpiryPolicy clock = ExpiryPolicy.getInstance();
    public int failureCount;
    public long nextAttemptTime;

    public synchronized boolean isRequestAllowed() {
        // With no failures the stored time is ignored; otherwise the clock must be strictly past
        // it.
        return this.failureCount == 0 || this.clock.nowMillis() > this.nextAttemptTime;
    }

    public void updateBackoff(int statusCode) {
        synchronized (this) {
            // Any 2xx, plus 401 and 404, reset the count; nextAttemptTime is left as is, since
            // isRequestAllowed ignores it at zero failures.
            if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
            } else {
                this.failureCount++;
                long delay;
                synchronized (this) {
                    // Rate limits and server errors back off exponentially with jitter; others wait the full day.
                    if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
                        // E.g. third failure: 2^3 = 8 plus a random 0–999, so 8 to 1007 ms; the
                        // cap of 1,800,000 ms applies once 2^n alone exceeds it, from n = 21.
                        double pow = Math.pow(2.0d, this.failureCount);
                        Objects.requireNonNull(this.clock);
                        delay = (long) Math.min(pow + (long) (Math.random() * 1000.0d), MAX_BACKOFF_MILLIS);
                    } else {
                        // E.g. a 400 waits 24 h, 86,400,000 ms.
                        delay = DEFAULT_DELAY_MILLIS;
                    }
                }
                this.nextAttemptTime = this.clock.nowMillis() + delay;
            }
        }
    }
}
