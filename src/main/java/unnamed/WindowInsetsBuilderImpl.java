/*
 * Builds WindowInsetsCompat on top of the platform WindowInsets.Builder. The setters convert each
 * InsetsCompat to platform insets, and build first runs applyInsetTypes, then wraps the platform
 * result and clears its overridden insets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends AbstractDispatcher {

    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderImpl(final WindowInsetsCompat insets) {
        super(insets);
        final WindowInsets platformInsets = insets.toWindowInsets();
        // Seeds the builder from the given insets when they have a platform form, and otherwise
        // starts from an empty builder.
        this.builder = (platformInsets != null) ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(final InsetsCompat systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(final InsetsCompat stableInsets) {
        builder.setStableInsets(stableInsets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        applyInsetTypes();
        final WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(this.builder.build());
        windowInsetsCompat.impl.setOverriddenInsets(null);
        return windowInsetsCompat;
    }
}
