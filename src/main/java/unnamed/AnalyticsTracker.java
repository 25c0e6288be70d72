/*
 * Sends usage events to Amplitude through its shared singleton client. The constructor points the
 * client at a server, starts it with the user's id when one is known, turns on foreground tracking
 * and clears opt-out. After that, track and trackWithProperties log each event by its name, either
 * with no properties or with a JSON object built from a map.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AnalyticsTracker implements UsageReporter {
    public AnalyticsTracker(Context context, AuthenticatedUser user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        AmplitudeClient client;
        // Events go to the lansavio.analyticsUrl setting (Amplitude's US server when unset).
        Amplitude.getInstance().setServerUrl(System.getProperty("lansavio.analyticsUrl", "https://api2.amplitude.com/"));
        // A userId of -1 means no signed-in user, so the client starts with a null user id.
        if (user.userId != -1L) {
            client = Amplitude.getInstance();
            client.initialize(context, "YOUR_API_KEY", String.valueOf(user.userId));
        } else {
            client = Amplitude.getInstance();
            client.initialize(context, "YOUR_API_KEY", null);
        }
        // context must be the app's com.lansavio.mobile.Application, or this cast throws
        // ClassCastException.
        Application application = (com.lansavio.mobile.Application) context;
        client.enableForegroundTracking(application);
        applyOptOut();
    }

    public void applyOptOut() {
        AmplitudeClient client = Amplitude.getInstance();
        // false means events are sent, not dropped.
        client.setOptOut(false);
    }

    public void track(UsageEvent usageEvent) {
        // A null usageEvent throws NullPointerException when its name is read.
        Amplitude.getInstance().logEvent(usageEvent.name, null);
    }

    public void trackWithProperties(UsageEvent usageEvent, Map map) {
        Intrinsics.checkNotNullParameter(usageEvent, "type");
        Amplitude.getInstance().logEvent(usageEvent.name, new JSONObject(map));
    }
}
