package unnamed;

import android.os.Bundle;

/**
 * Stands for Navigation's minified NavType.BoolType (kind 0: Boolean, not nullable) and
 * NavType.StringType (kind 1: String, nullable), which R8 merged into one class.
 */
public final class NV extends BundleValueType {
    public final int kind;

    public NV(int kind) {
        super(kind != 0);
        this.kind = kind;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        if (kind == 0) {
            return (Boolean) bundle.get(key);
        }
        return (String) bundle.get(key);
    }

    @Override
    public String getName() {
        return kind == 0 ? "boolean" : "string";
    }

    @Override
    public Object parseValue(String value) {
        if (kind != 0) {
            return value;
        }
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        if (kind == 0) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putString(key, (String) value);
        }
    }
}
