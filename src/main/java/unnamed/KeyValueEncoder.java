package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements MarkerSource {
    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        CustomAttributes customAttributes = (CustomAttributes) obj;
        ClsIdPayload clsIdPayload = (ClsIdPayload) obj2;
        FieldDescriptor fieldDescriptor = KEY;
        CustomAttribute attribute = (CustomAttribute) customAttributes;
        clsIdPayload.add(fieldDescriptor, attribute.key);
        clsIdPayload.add(VALUE, attribute.value);
    }
}
