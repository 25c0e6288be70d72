/*
 * Holds one session's id, directory, start time in milliseconds and static data until the deferred
 * native crash component is delivered, then passes all four unchanged to that component's
 * prepareNativeSession.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Opens the deferred native session once the native component is available.
 */
public final class OpenSessionEvent implements Deferred.DeferredHandler<CrashlyticsNativeComponent> {
    public final String sessionId;
    public final String sessionDir;
    public final long sessionStartTimestampMs;
    public final StaticSessionData sessionData;

    public OpenSessionEvent(String sessionId, String sessionDir, long sessionStartTimestampMs,
            StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.sessionDir = sessionDir;
        this.sessionStartTimestampMs = sessionStartTimestampMs;
        this.sessionData = sessionData;
    }

    /**
     * Runs when the Deferred supplies the component, so the native session is prepared only once
     * the component exists.
     */
    @Override
    public void handle(Provider<CrashlyticsNativeComponent> provider) {
        provider.get().prepareNativeSession(sessionId, sessionDir, sessionStartTimestampMs, sessionData);
    }
}
