/*
 * Writes a double through a Moshi adapter, then writes the given name to the same JSON writer.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class ValueDispatch {
    public static void applyAndNotify(double value, JsonAdapter adapter, JsonWriter target, String path) throws IOException {
        adapter.toJson(target, value);
        target.name(path);
    }
}
