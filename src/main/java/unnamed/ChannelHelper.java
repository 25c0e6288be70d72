/*
 * Serializes a boolean through a Moshi adapter, then writes a property name to the same JSON
 * writer.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class ChannelHelper {
    public static void configureChannel(boolean enabled, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, enabled);
        writer.name(name);
    }
}
