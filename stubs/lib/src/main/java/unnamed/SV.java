package unnamed;

import android.os.Bundle;

/** Stands for Navigation's minified NavType.LongArrayType: long[] values, nullable, no default values. */
public final class SV extends BundleValueType {
    public SV() {
        super(true);
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return (long[]) bundle.get(key);
    }

    @Override
    public String getName() {
        return "long[]";
    }

    @Override
    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        bundle.putLongArray(key, (long[]) value);
    }
}
