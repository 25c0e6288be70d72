package unnamed;

import android.os.Bundle;

/**
 * The check the navigation argument classes make before reading an argument: the bundle is given
 * the class loader of the arguments class, so that Parcelable values can be read, and then asked
 * whether it holds the key.
 */
public final class BundleArgs {
    private BundleArgs() {
    }

    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
