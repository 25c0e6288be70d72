package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Stands for the helper of Retrofit's package-private Utils that UseFunction (the project's copy of
 * the buffering response-body converter) calls: it reads the whole body into memory and returns a
 * body over that copy with the same content type and length, so it can be read after the original
 * is closed. An IOException while reading is thrown on unchanged (undeclared, as the caller
 * declares none).
 */
public final class TypesUtil {
    private TypesUtil() {
    }

    public static ResponseBody read(ResponseBody body) {
        Buffer buffer = new Buffer();
        try {
            body.source().readAll(buffer);
        } catch (IOException e) {
            throw TypesUtil.<RuntimeException>rethrow(e);
        }
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
