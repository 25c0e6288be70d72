/*
 * Forwards analytics events to a controller, wrapping each one as a bundle with name, timestamp
 * and parameters.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventLogger implements EventSink {
    public final MentionEditor eventSink;

    public AnalyticsEventLogger(MentionEditor mentionEditor) {
        this.eventSink = mentionEditor;
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle, long j) {
        // An event is dropped when the origin is null, when the origin is "crash", or when the
        // name is in ExcludedEvents.NAMES; otherwise it is sent with code 3.
        if (!(str == null || str.equals("crash") || ((HashSet) ExcludedEvents.NAMES).contains(str2))) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            ((ControllerRef) this.eventSink.primary).send(3, bundle2);
        }
    }
}
