package com.lansavio.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in part (not app code): JSON in and out for {@link BackendStub}, on Moshi's built-in
 * Object adapter (maps, lists, strings, numbers, booleans; no reflection on classes).
 */
public final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);

    private Json() {
    }

    public static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    /** The body as a JSON object; an empty body gives an empty map; anything else throws. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> readObject(byte[] body) {
        if (body == null || body.length == 0) {
            return new LinkedHashMap<>();
        }
        try {
            Object v = ADAPTER.fromJson(new String(body, StandardCharsets.UTF_8));
            if (v instanceof Map) {
                return (Map<String, Object>) v;
            }
        } catch (IOException | RuntimeException e) {
            throw new BadRequest("Malformed JSON body: " + e.getMessage());
        }
        throw new BadRequest("The body must be a JSON object.");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> readObject(String text) {
        return readObject(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Builds a map from alternating keys and values; null values are left out of the JSON. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            return null;
        }
        if (!(v instanceof String)) {
            throw new BadRequest("'" + key + "' must be a string.");
        }
        return (String) v;
    }

    static Long num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            return null;
        }
        if (!(v instanceof Number)) {
            throw new BadRequest("'" + key + "' must be a number.");
        }
        return ((Number) v).longValue();
    }

    static Boolean bool(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            return null;
        }
        if (!(v instanceof Boolean)) {
            throw new BadRequest("'" + key + "' must be a boolean.");
        }
        return (Boolean) v;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            return null;
        }
        if (!(v instanceof List)) {
            throw new BadRequest("'" + key + "' must be a list.");
        }
        return (List<Object>) v;
    }

    /** Thrown by handlers for a 400 answer with the message as {"message": ...}. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
