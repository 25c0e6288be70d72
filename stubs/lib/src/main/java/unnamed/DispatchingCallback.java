package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for Crashlytics' package-private handler that its analytics proxy registers on the deferred
 * analytics connector (StateTracker is the project's copy of that proxy). When the connector becomes
 * available, the tracker's event logger is switched from the "unavailable" logger to one that logs
 * Crashlytics' events through the connector under the "clx" origin.
 */
public final class DispatchingCallback implements Deferred.DeferredHandler<AnalyticsConnector> {
    private final StateTracker tracker;

    public DispatchingCallback(StateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handle(Provider<AnalyticsConnector> provider) {
        AnalyticsConnector connector = provider.get();
        tracker.listener = (name, params) -> connector.logEvent("clx", name, params);
    }
}
