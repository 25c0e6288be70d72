/*
 * Mapper that returns its input unchanged after casting it to RequestHandler and checking that
 * transformer is not null. Input of any other type throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class ResultMapper implements Mapper {
    public final ResultTransformer transformer;

    public ResultMapper(ResultTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object apply(Object obj) {
        ResultTransformer transformer = this.transformer;
        RequestHandler handler = (RequestHandler) obj;
        Objects.requireNonNull(transformer);
        return handler;
    }
}
