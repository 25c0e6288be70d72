/*
 * Request parameter that reads a string from an entity through its Transformer and writes it under
 * a fixed name. A kind of 0 uses writeString and any other kind uses writeEncodedString. Both
 * paths silently skip a null entity and a null transformed value.
 */
package unnamed;

import java.util.Objects;

public final class FieldWriter extends RequestParameter {
    public final String name;
    public final Transformer accessor;
    public final boolean isEncoded;

    public FieldWriter(String name, Transformer accessor, boolean isEncoded, int kind) {
        this.kind = kind;
        // A null name fails at construction with the message "name == null" rather than at write
        // time.
        this.name = Objects.requireNonNull(name, "name == null");
        this.accessor = accessor;
        this.isEncoded = isEncoded;
    }

    @Override
    public void writeValue(RequestWriter writer, Object entityRef) {
        switch (kind) {
            case 0:
                if (entityRef == null) break;
                // The cast requires the transformer to return a String or null; any other type
                // throws ClassCastException.
                String name = (String) accessor.transform(entityRef);
                if (name == null) break;
                writer.writeString(this.name, name, isEncoded);
                break;
            default:
                if (entityRef == null) break;
                String name2 = (String) accessor.transform(entityRef);
                if (name2 == null) break;
                writer.writeEncodedString(this.name, name2, isEncoded);
                break;
        }
    }

    public final int kind;
}
