/*
 * Request parameter handler that copies every name/value pair of a Headers argument into the
 * request's headers builder in index order; a null argument raises an error naming the method and
 * parameter index.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Objects;

import javax.annotation.Nullable;

public final class HeadersParameterHandler extends RequestParameterHandler {
    public final Method method;
    public final int parameterIndex;

    public HeadersParameterHandler(Method method, int parameterIndex) {
        this.method = method;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public void apply(RequestBuilder builder, @Nullable Object value) {
        Headers headers = (Headers) value;
        int i = 0;
        if (headers == null) {
            throw ErrorUtils.parameterError(this.method, this.parameterIndex, "Headers parameter must not be null.");
        }
        HeadersBuilder headersBuilder = builder.headersBuilder;
        Objects.requireNonNull(headersBuilder);
        Intrinsics.checkNotNullParameter(headers, "headers");
        int size = headers.size();
        // Pairs go through addLenient one at a time, for indices 0 to size minus 1.
        for (; i < size; i++) {
            headersBuilder.addLenient(headers.name(i), headers.value(i));
        }
    }
}
