/*
 * Value adapter that writes a value's toString through the writer, passing along the stored
 * escapeValues flag. A null value writes nothing at all.
 */
package unnamed;

import javax.annotation.Nullable;

public final class NullableToStringAdapter extends ValueAdapter {
    public final boolean escapeValues;

    public NullableToStringAdapter(Transformer parent, boolean escapeValues) {
        this.escapeValues = escapeValues;
    }

    @Override
    public void write(Writer writer, @Nullable Object value) {
        if (value == null) {
            return;
        }
        writer.writeString(value.toString(), null, escapeValues);
    }
}
