/*
 * Crashlytics native component that stands in until the real component arrives through a Deferred.
 * The constructor registers a CallbackDispatcher with the Deferred. Queries read deferredComponent
 * and treat null as no native component: the no-op file provider is returned and the crash-data
 * checks are false. Opening a native session is not done at once but queued with whenAvailable as
 * an OpenSessionEvent.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionHolder implements CrashlyticsNativeComponent {

    public final Deferred deferredProvider;

    /**
     * Starts null. The AtomicReference makes a component stored from a callback thread visible to
     * query threads.
     */
    public final AtomicReference deferredComponent;

    /**
     * One shared instance, returned for every session id while no component is present.
     */
    public static final NativeSessionFileProvider noOpSession = new MissingNativeSessionFileProvider();

    public NativeSessionHolder(Deferred deferred) {
        this.deferredProvider = deferred;
        this.deferredComponent = new AtomicReference(null);
        deferred.whenAvailable(new CallbackDispatcher(this));
    }


    public NativeSessionFileProvider getSessionFileProvider(String sessionId) {
        CrashlyticsNativeComponent nativeComponent = (CrashlyticsNativeComponent) this.deferredComponent.get();
        // A call made before a component is stored returns noOpSession, whatever the session id.
        return nativeComponent == null
                ? noOpSession : nativeComponent.getSessionFileProvider(sessionId);
    }

    public boolean hasCrashDataForCurrentSession() {
        CrashlyticsNativeComponent nativeComponent = (CrashlyticsNativeComponent) this.deferredComponent.get();
        // Short-circuits to false while no component is present, so the delegate is called only
        // once one exists.
        return nativeComponent != null && nativeComponent.hasCrashDataForCurrentSession();
    }

    public boolean hasCrashDataForSession(String sessionId) {
        CrashlyticsNativeComponent nativeComponent = (CrashlyticsNativeComponent) this.deferredComponent.get();
        return nativeComponent != null && nativeComponent.hasCrashDataForSession(sessionId);
    }

    public void prepareNativeSession(
            String sessionId,
            String sessionDir,
            long sessionStartTimestampMs, StaticSessionData sessionData) {
        String message = StringUtil2.concat("Deferring native open session: ",
                sessionId);
        // The message is built every time, but it is logged only when verbose logging is enabled
        // for the "FirebaseCrashlytics" tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionEvent openSessionEvent = new OpenSessionEvent(sessionId, sessionDir,
                sessionStartTimestampMs, sessionData);
        // The event carries all four arguments and runs when the Deferred provides its value, not
        // during this call.
        this.deferredProvider.whenAvailable(openSessionEvent);
    }
}
