/*
 * Reports scoped storage as available only when its feature flag is on and the API level is 29 or
 * higher.
 */
package unnamed;

import android.os.Build;

public abstract class BuildChecks {

    public static final boolean isScopedStorageAvailable() {
        return FeatureFlags.scopedStorage.isEnabled() && Build.VERSION.SDK_INT >= 29;
    }
}
