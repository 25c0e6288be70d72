package unnamed;

import android.os.Bundle;

/** Stands for Navigation's minified NavType.IntArrayType: int[] values, nullable, no default values. */
public final class QV extends BundleValueType {
    public QV() {
        super(true);
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return (int[]) bundle.get(key);
    }

    @Override
    public String getName() {
        return "integer[]";
    }

    @Override
    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        bundle.putIntArray(key, (int[]) value);
    }
}
