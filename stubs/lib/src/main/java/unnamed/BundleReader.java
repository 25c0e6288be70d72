package unnamed;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for an R8-outlined Kotlin helper of Navigation's NavType copies: checks that the bundle
 * and the key (named by the second and fourth arguments) are not null, then reads the key's value.
 */
public final class BundleReader {
    private BundleReader() {
    }

    public static Object read(Bundle bundle, String bundleName, String key, String keyName, String getKey) {
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        Intrinsics.checkNotNullParameter(key, keyName);
        return bundle.get(getKey);
    }
}
