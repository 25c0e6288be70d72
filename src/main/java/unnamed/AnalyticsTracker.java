package unnamed;

import android.app.Application;
import android.content.Context;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.util.Map;

import org.json.JSONObject;

public final class AnalyticsTracker implements UsageReporter {
    public AnalyticsTracker(Context context, AuthenticatedUser user) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(user, "user");
        AnalyticsClient client;
        // An id of -1 initializes the client with no user id.
        if (user.id != -1L) {
            client = AnalyticsClientHolder.getClient();
            client.initialize(context, "YOUR_API_KEY", String.valueOf(user.id));
        } else {
            client = AnalyticsClientHolder.getClient();
            client.initialize(context, "YOUR_API_KEY", null);
        }
        // The context must be the app's Application instance; any other context throws
        // ClassCastException here.
        Application application = (com.lansavio.mobile.Application) context;
        // Lifecycle callbacks are registered only when foreground tracking is not already on and
        // the client reports the feature enabled.
        if (!client.foregroundTrackingEnabled && client.isEnabled("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(new ForegroundTrackingCallbacks(client));
        }
        applyOptOut();
    }

    public void applyOptOut() {
        AnalyticsClient client = AnalyticsClientHolder.getClient();
        // The opt-out task is posted to the client, not run inline, and only when the client
        // reports setOptOut() enabled.
        if (client.isEnabled("setOptOut()")) {
            client.post(new OptOutTask(client, client, false));
        }
    }

    public void track(UsageEvent usageEvent) {
        AnalyticsClientHolder.getClient().trackEvent(usageEvent.name, null);
    }

    public void trackWithProperties(UsageEvent usageEvent, Map map) {
        NullChecks.checkParameter(usageEvent, "type");
        // The map entries become the event's JSON properties.
        AnalyticsClientHolder.getClient().trackEvent(usageEvent.name, new JSONObject(map));
    }
}
