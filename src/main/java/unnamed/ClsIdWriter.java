/*
 * Singleton MarkerSource encoder; its static block builds a clsId field descriptor without keeping
 * it, and encode null-checks the value and casts the target to ObjectEncoderContext.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.util.Objects;

public final class ClsIdWriter implements MarkerSource {
    public static final ClsIdWriter instance = new ClsIdWriter();

    static {
        FieldDescriptor.of("clsId");
    }

    // Validates its arguments and then always fails.
    @Override
    public void encode(Object value, Object target) {
        Objects.requireNonNull(value);
        ObjectEncoderContext payload = (ObjectEncoderContext) target;
        throw null;
    }
}
