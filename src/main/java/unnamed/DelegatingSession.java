/*
 * Adapts a SessionDelegate to the AbstractSession API. Each overridden call is forwarded with the
 * same arguments to the delegate, and its result comes back unchanged. The class keeps no state
 * besides the delegate, so ids, default event parameters, user properties and screen details all
 * live there. Any exception the delegate throws reaches the caller directly.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DelegatingSession extends AbstractSession {
    public final SessionDelegate delegate;

    public DelegatingSession(SessionDelegate sessionDelegate) {
        // A null delegate is rejected here with a NullPointerException whose message is "null
        // reference", so the forwarding methods can call the delegate without a check.
        this.delegate = Objects.requireNonNull(sessionDelegate, "null reference");
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.setConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final void setScreenName(String str) {
        this.delegate.setScreenName(str);
    }
}
