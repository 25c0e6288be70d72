package unnamed;

import android.os.Bundle;

/** Stands for Navigation's minified NavType.FloatArrayType: float[] values, nullable, no default values. */
public final class OV extends BundleValueType {
    public OV() {
        super(true);
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return (float[]) bundle.get(key);
    }

    @Override
    public String getName() {
        return "float[]";
    }

    @Override
    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        bundle.putFloatArray(key, (float[]) value);
    }
}
