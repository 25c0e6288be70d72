/*
 * Okio Timeout whose setters return the same instance without storing anything, and whose
 * throwIfReached never throws. The timeout method still rejects a null unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;
import java.util.concurrent.TimeUnit;

/**
 * A Timeout that does nothing.
 */
public final class NoOpTimeout extends Timeout {

    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this;
    }
}
