/*
 * Encodes a Crashlytics custom attribute for Firebase by writing its key under the key field and
 * its value under the value field of the encoder context.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class KeyValueEncoder implements MarkerSource {
    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        CrashlyticsReport.CustomAttribute customAttributes = (CrashlyticsReport.CustomAttribute) obj;
        ObjectEncoderContext clsIdPayload = (ObjectEncoderContext) obj2;
        FieldDescriptor fieldDescriptor = KEY;
        // The attribute must be the concrete CustomAttribute class, or the cast throws
        // ClassCastException.
        CustomAttribute attribute = (CustomAttribute) customAttributes;
        clsIdPayload.add(fieldDescriptor, attribute.key);
        clsIdPayload.add(VALUE, attribute.value);
    }
}
