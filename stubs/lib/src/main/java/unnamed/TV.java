package unnamed;

import android.os.Bundle;

/**
 * Stands for Navigation's minified NavType.LongType (an anonymous NavType subclass), over the project's own copy
 * of it, LongNavType.
 */
public final class TV extends BundleValueType {
    private final LongNavType type = new LongNavType();

    public TV() {
        super(false);
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return type.get(bundle, key);
    }

    @Override
    public String getName() {
        return type.getName();
    }

    @Override
    public Object parseValue(String value) {
        return type.parseValue(value);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        type.put(bundle, key, value);
    }
}
