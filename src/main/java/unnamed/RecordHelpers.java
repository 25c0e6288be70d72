/*
 * Writes the timestamp through the adapter to the target, then writes key as the next JSON name.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class RecordHelpers {
    public static void writeEntry(long timestamp, JsonAdapter writer, JsonWriter target, String key) throws IOException {
        writer.toJson(target, timestamp);
        target.name(key);
    }
}
