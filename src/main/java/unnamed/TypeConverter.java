/*
 * Converts a Retrofit Call into a result object and reports the Type of value it yields.
 */
package unnamed;
import retrofit2.Call;

import java.lang.reflect.Type;

public interface TypeConverter {

    Object convert(Call call);

    Type getValueType();
}
