/*
 * Parameter handler that stores each written value on the request builder as a tag keyed by a
 * fixed class.
 */
package unnamed;

import javax.annotation.Nullable;

public final class ClassBoundWriter extends ParameterHandler {
    public final Class type;

    public ClassBoundWriter(Class cls) {
        this.type = cls;
    }

    @Override
    public void write(RequestBuilder writer, @Nullable Object value) {
        writer.requestBuilder.tag(this.type, value);
    }
}
