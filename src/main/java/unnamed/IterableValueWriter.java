/*
 * Writes each item of an Iterable through the delegate writer, in iteration order.
 */
package unnamed;

import javax.annotation.Nullable;

public class IterableValueWriter extends ValueWriter {
    public final ValueWriter delegate;

    public IterableValueWriter(ValueWriter valueWriter) {
        this.delegate = valueWriter;
    }

    @Override
    public void writeValue(ValueOutput writer, @Nullable Object value) {
        // A null value writes nothing, and an empty iterable also writes nothing. A value that is
        // not an Iterable throws ClassCastException.
        Iterable iterable = (Iterable) value;
        if (iterable != null) {
            for (Object item : iterable) {
                this.delegate.writeValue(writer, item);
            }
        }
    }
}
