package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Stands for Retrofit's package-private BuiltInConverters.StreamingResponseBodyConverter (minified
 * ae), used for @Streaming ResponseBody results: the body is handed over unread.
 */
public final class ae implements Converter<ResponseBody, ResponseBody> {
    public static final ae a = new ae();

    @Override
    public ResponseBody convert(ResponseBody value) {
        return value;
    }
}
