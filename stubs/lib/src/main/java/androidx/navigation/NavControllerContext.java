package androidx.navigation;

import android.content.Context;

/**
 * Opens NavController's context, which Navigation 2.3 keeps package-private (later versions make
 * it public as NavController.context); CompatUtils.navigateWithDirections names resources with it.
 */
public final class NavControllerContext {
    private NavControllerContext() {
    }

    public static Context of(NavController navController) {
        return navController.getContext();
    }
}
