/*
 * Captures one analytics event: its name, five property objects, a timestamp and a foreground
 * flag. When run, it passes them to the owning AnalyticsClient's sendEvent unless ExecutionGuard
 * reports the client's guardKey as blocked. The JSONObjects are held by reference, so changes made
 * to them before the task runs show up in what is sent.
 */
package unnamed;

import org.json.JSONObject;

public class AnalyticsSendTask implements Runnable {
    public final AnalyticsClient owner;
    public final String eventName;
    public final JSONObject properties;
    public final JSONObject userProperties;
    public final JSONObject systemProperties;
    public final JSONObject deviceProperties;
    public final JSONObject extraProperties;
    public final long timestamp;
    public final boolean isForeground;

    public AnalyticsSendTask(AnalyticsClient owner, String eventName, JSONObject properties,
            JSONObject userProperties, JSONObject systemProperties, JSONObject deviceProperties,
            JSONObject extraProperties, long timestamp, boolean isForeground) {
        this.owner = owner;
        this.eventName = eventName;
        this.properties = properties;
        this.userProperties = userProperties;
        this.systemProperties = systemProperties;
        this.deviceProperties = deviceProperties;
        this.extraProperties = extraProperties;
        this.timestamp = timestamp;
        this.isForeground = isForeground;
    }

    @Override
    public void run() {
        // The check is made when the task runs, not when it is built, so a block that starts in
        // between still drops the event.
        if (ExecutionGuard.isBlocked(owner.guardKey)) {
            return;
        }
        owner.sendEvent(eventName, properties, userProperties, systemProperties, deviceProperties, extraProperties, timestamp, isForeground);
    }
}
