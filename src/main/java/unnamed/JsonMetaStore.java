/*
 * Parses a flat JSON object into a map of string values and builds the keys and user metadata file
 * paths directly inside the given directory.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMetaStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final File directory;

    public JsonMetaStore(File directory) {
        this.directory = directory;
    }

    public static Map parseJsonToMap(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        HashMap map = new HashMap();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = null;
            // JSON null is stored as a null value rather than skipped, and optString turns other
            // values into text, so {"a":null,"b":1} gives a mapped to null and b mapped to "1".
            String str = jsonObject.isNull(key) ? null : jsonObject.optString(key, null);
            if (str != null) {
                value = str;
            }
            map.put(key, value);
        }
        return map;
    }

    public File keysFile(String withoutExtension) {
        return new File(directory, StringUtils.join(withoutExtension, "keys", ".meta"));
    }

    public File userFile(String description) {
        return new File(directory, StringUtils.join(description, "user", ".meta"));
    }
}
