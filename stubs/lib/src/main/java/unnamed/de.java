package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Stands for Retrofit's package-private BuiltInConverters.VoidResponseBodyConverter (minified de),
 * used for Void results: the body is closed and null returned.
 */
public final class de implements Converter<ResponseBody, Void> {
    public static final de a = new de();

    @Override
    public Void convert(ResponseBody value) {
        value.close();
        return null;
    }
}
