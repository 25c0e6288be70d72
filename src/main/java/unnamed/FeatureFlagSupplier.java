/*
 * Singleton supplier that returns the current boolean value of a feature flag.
 */
package unnamed;

import java.util.Objects;

public final class FeatureFlagSupplier implements Supplier {
    public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

    @Override
    public final Object get() {
        FlagValueCache flagValueCache = DispatcherHolder.cache;
        // Throws NullPointerException if the flag provider yields null, before the value is read.
        Objects.requireNonNull((FeatureFlag) FeatureFlagProvider.INSTANCE.get());
        return ((Boolean) FeatureFlag.flag.getValue()).booleanValue();
    }
}
