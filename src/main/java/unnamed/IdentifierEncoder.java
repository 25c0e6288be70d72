/*
 * Firebase object encoder that writes a crash report session user's identifier under the field
 * name "identifier"; INSTANCE and the descriptor are created once and shared.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements MarkerSource {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        CrashlyticsReport.Session.User deviceData2 = (CrashlyticsReport.Session.User) obj;
        ObjectEncoderContext pagePayload = (ObjectEncoderContext) obj2;
        // The user must be a DeviceDataImpl, or the cast throws ClassCastException.
        pagePayload.add(IDENTIFIER_KEY, ((DeviceDataImpl) deviceData2).identifier);
    }
}
