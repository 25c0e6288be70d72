/*
 * Stateless encoder that writes a Crashlytics event log's content into an encoder context under a
 * single "content" field. INSTANCE and the field descriptor are shared by all callers.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ContentEncoder implements MarkerSource {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor CONTENT_FIELD = FieldDescriptor.of("content");

    @Override
    public void encode(Object obj, Object encoder) throws IOException {
        // obj must be a Log that is also a ContentBox, and encoder must be an
        // ObjectEncoderContext; otherwise these casts throw ClassCastException.
        CrashlyticsReport.Session.Event.Log holder = (CrashlyticsReport.Session.Event.Log) obj;
        ObjectEncoderContext clsIdPayload = (ObjectEncoderContext) encoder;
        ContentBox box = (ContentBox) holder;
        clsIdPayload.add(CONTENT_FIELD, box.content);
    }
}
