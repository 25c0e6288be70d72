package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * Stands for Retrofit's package-private BuiltInConverters.BufferingResponseBodyConverter (minified
 * Yd), used for ResponseBody results: the whole body is read into memory and the network body
 * closed, so the result can be read after the call is done.
 */
public final class Yd implements Converter<ResponseBody, ResponseBody> {
    public static final Yd a = new Yd();

    @Override
    public ResponseBody convert(ResponseBody value) throws IOException {
        try {
            Buffer buffer = new Buffer();
            value.source().readAll(buffer);
            return ResponseBody.create(value.contentType(), value.contentLength(), buffer);
        } finally {
            value.close();
        }
    }
}
