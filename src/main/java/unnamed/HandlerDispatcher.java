/*
 * When a callback was given, it posts each event to the handler wrapped in an EventRunnable.
 * Without a callback the handler is dropped, so dispatch only briefly takes the event's lock.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;

public final class HandlerDispatcher {

    public final Handler handler;
    public final Callback callback;

    public HandlerDispatcher(Handler handler, Callback callback) {
        // The handler must be non-null only when callback is non-null; otherwise it is ignored.
        this.handler = callback != null ? Objects.requireNonNull(handler) : null;
        this.callback = callback;
    }

    public void dispatch(Event event) {
        synchronized (event) {
            // Acquires and releases the event's lock before it is posted.
        }
        if (this.handler != null)
            this.handler.post(new EventRunnable(this, event, 0));
    }
}
