/*
 * Writes a Crashlytics session event into an ObjectEncoderContext as five named fields: timestamp,
 * type, app, device and log. The descriptors are created once and shared through the single
 * INSTANCE.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ReportEncoder implements MarkerSource {
    public static final ReportEncoder INSTANCE = new ReportEncoder();
    public static final FieldDescriptor TIMESTAMP_FIELD = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_FIELD = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_FIELD = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_FIELD = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_FIELD = FieldDescriptor.of("log");

    @Override
    public final void encode(Object payload, Object writer) throws IOException {
        // The payload must be a SessionEventData and the writer an ObjectEncoderContext. Any other
        // type throws ClassCastException before a field is written.
        CrashlyticsReport.Session.Event sessionEvent = (CrashlyticsReport.Session.Event) payload;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) writer;
        SessionEventData session = (SessionEventData) sessionEvent;
        // Fields are added in this order, each read directly from the SessionEventData.
        objectEncoderContext.add(TIMESTAMP_FIELD, session.timestamp);
        objectEncoderContext.add(TYPE_FIELD, session.type);
        objectEncoderContext.add(APP_FIELD, session.app);
        objectEncoderContext.add(DEVICE_FIELD, session.device);
        objectEncoderContext.add(LOG_FIELD, session.log);
    }
}
