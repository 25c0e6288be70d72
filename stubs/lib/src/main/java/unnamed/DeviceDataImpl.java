package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Stands for Crashlytics' package-private AutoValue implementation of the session user, as
 * IdentifierEncoder reads it.
 */
public final class DeviceDataImpl extends CrashlyticsReport.Session.User {
    public final String identifier;

    public DeviceDataImpl(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}
