package unnamed;

import android.os.Bundle;

/**
 * Base of the stand-ins for Navigation's minified NavType subclasses (RV, TV, UV): each hands every
 * call to the project's own copy of that NavType.
 */
abstract class DelegatingNavType extends BundleValueType {
    private final BundleValueType type;

    DelegatingNavType(BundleValueType type) {
        super(false);
        this.type = type;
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
