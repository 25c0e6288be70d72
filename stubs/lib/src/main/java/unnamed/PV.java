package unnamed;

import android.os.Bundle;

/** Stands for Navigation's minified NavType.FloatType: Float values, not nullable. */
public final class PV extends BundleValueType {
    public PV() {
        super(false);
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return (Float) bundle.get(key);
    }

    @Override
    public String getName() {
        return "float";
    }

    @Override
    public Object parseValue(String value) {
        return Float.parseFloat(value);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        bundle.putFloat(key, (Float) value);
    }
}
