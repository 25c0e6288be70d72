/*
 * Runnable that records an analytics client going to the background or the foreground at a given
 * time, with mode choosing which. Mode 0 refreshes the session time, marks the client as in the
 * background, optionally flushes events and saves the identity and session fields to the store.
 * Any other mode starts a new session if needed and marks the client as in the foreground. Both
 * paths do nothing while the client's apiKey is empty.
 */
package unnamed;

import java.util.Objects;

public class AnalyticsStartTask implements Runnable {
    public final int mode;
    public final AnalyticsClient session;
    public final long timestamp;

    /**
     * Both branches store the same two fields, so mode only selects the path that run takes.
     */
    public AnalyticsStartTask(AnalyticsClient session, long j2, int i2) {
        this.mode = i2;
        if (i2 != 1) {
            this.session = session;
            this.timestamp = j2;
            return;
        }
        this.session = session;
        this.timestamp = j2;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                if (!TextUtil.isEmpty(this.session.apiKey)) {
                    this.session.refreshSessionTime(this.timestamp);
                    AnalyticsClient client = this.session;
                    client.inForeground = false;
                    // Events are pushed only when flushEventsOnClose is set; the store writes that
                    // follow run either way.
                    if (client.flushEventsOnClose) {
                        client.updateServer(false);
                    }
                    client.store.putString("device_id", client.deviceId);
                    client.store.putString("user_id", client.userId);
                    // The boolean is saved as 1 or 0 because the store is written through putLong.
                    client.store.putLong("opt_out", client.optOut ? 1L : 0L);
                    client.store.putLong("previous_session_id", client.previousSessionId);
                    client.store.putLong("last_event_time", client.lastEventTime);
                }
                return;
            default:
                if (!TextUtil.isEmpty(this.session.apiKey)) {
                    Objects.requireNonNull(this.session);
                    this.session.startNewSessionIfNeeded(this.timestamp);
                    this.session.inForeground = true;
                }
                return;
        }
    }
}
