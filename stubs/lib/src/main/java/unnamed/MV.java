package unnamed;

import android.os.Bundle;

/**
 * Stands for Navigation's minified NavType.BoolArrayType (kind 0: boolean[]) and
 * NavType.StringArrayType (kind 1: String[]), which R8 merged into one class; both nullable, with no
 * default values.
 */
public final class MV extends BundleValueType {
    public final int kind;

    public MV(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        if (kind == 0) {
            return (boolean[]) bundle.get(key);
        }
        return (String[]) bundle.get(key);
    }

    @Override
    public String getName() {
        return kind == 0 ? "boolean[]" : "string[]";
    }

    @Override
    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        if (kind == 0) {
            bundle.putBooleanArray(key, (boolean[]) value);
        } else {
            bundle.putStringArray(key, (String[]) value);
        }
    }
}
