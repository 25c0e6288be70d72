package unnamed;

import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Stands for Retrofit's package-private BuiltInConverters.UnitResponseBodyConverter (minified ce),
 * used for Kotlin Unit results: the body is closed and Unit returned.
 */
public final class ce implements Converter<ResponseBody, Unit> {
    public static final ce a = new ce();

    @Override
    public Unit convert(ResponseBody value) {
        value.close();
        return Unit.INSTANCE;
    }
}
