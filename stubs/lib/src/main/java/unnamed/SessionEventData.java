package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Stands for Crashlytics' package-private AutoValue implementation of a session event, as
 * ReportEncoder reads it: its timestamp, type, application, device and log.
 */
public final class SessionEventData extends CrashlyticsReport.Session.Event {
    /**
     * There is no equals, hashCode or toString here, so two events with equal fields compare
     * unequal, unlike the AutoValue class, which compares by value.
     */
    public final long timestamp;
    public final String type;
    public final CrashlyticsReport.Session.Event.Application app;
    public final CrashlyticsReport.Session.Event.Device device;
    public final CrashlyticsReport.Session.Event.Log log;

    public SessionEventData(long timestamp, String type, CrashlyticsReport.Session.Event.Application app,
            CrashlyticsReport.Session.Event.Device device, CrashlyticsReport.Session.Event.Log log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public CrashlyticsReport.Session.Event.Application getApp() {
        return app;
    }

    @Override
    public CrashlyticsReport.Session.Event.Device getDevice() {
        return device;
    }

    @Override
    public CrashlyticsReport.Session.Event.Log getLog() {
        return log;
    }

    @Override
    public CrashlyticsReport.Session.Event.Builder toBuilder() {
        return CrashlyticsReport.Session.Event.builder().setTimestamp(timestamp).setType(type).setApp(app)
                .setDevice(device).setLog(log);
    }
}
