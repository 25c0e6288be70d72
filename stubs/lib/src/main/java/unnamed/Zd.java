package unnamed;

import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Stands for Retrofit's package-private BuiltInConverters.RequestBodyConverter (minified Zd), which
 * ConverterFactory2 hands out for RequestBody parameters: the body is sent as it is.
 */
public final class Zd implements Converter<RequestBody, RequestBody> {
    public static final Zd a = new Zd();

    @Override
    public RequestBody convert(RequestBody value) {
        return value;
    }
}
