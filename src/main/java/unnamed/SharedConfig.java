/*
 * Lazily created process-wide instance holding a config value, next to a shared DEFAULT_CONFIG
 * built from fixed values.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class SharedConfig {
    public static final FlagsParcelable DEFAULT_CONFIG = new FlagsParcelable(0, false, false, 0, 0);
    public static SharedConfig instance;
    public FlagsParcelable config;

    @RecentlyNonNull
    public static synchronized SharedConfig getInstance() {
        SharedConfig sharedConfig;
        synchronized (SharedConfig.class) {
            // Both the synchronized method and the inner block lock SharedConfig.class, so only
            // one instance is created; config is not set by this class and starts null.
            if (instance == null) {
                instance = new SharedConfig();
            }
            sharedConfig = instance;
        }
        return sharedConfig;
    }
}
