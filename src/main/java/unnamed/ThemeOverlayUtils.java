/*
 * Wraps a context in a theme overlay when the styled attributes name a materialThemeOverlay that
 * the context does not already carry.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lansavio.mobile.R;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    public static Context createThemeContext(Context var0, AttributeSet var1, int var2, int var3) {
        TypedArray var4 = var0.obtainStyledAttributes(var1, MATERIAL_OVERLAY_ATTRS, var2, var3);
        int var5 = var4.getResourceId(0, 0);
        var4.recycle();
        boolean var6 = false;
        // Skips wrapping when the context is already a ThemedContextWrapper with the same overlay,
        // so the same overlay is not stacked twice.
        if (var0 instanceof ThemedContextWrapper && ((ThemedContextWrapper)var0).themeResId == var5) {
            var6 = true;
        }

        if (var5 != 0 && !var6) {
            ThemedContextWrapper var9 = new ThemedContextWrapper(var0, var5);
            // After wrapping, an explicit theme attribute from the attribute set is applied on
            // top, with android:theme taking precedence over the app's theme attribute.
            TypedArray var7 = var0.obtainStyledAttributes(var1, THEME_ATTRS);
            int var11 = var7.getResourceId(0, 0);
            int var8 = var7.getResourceId(1, 0);
            var7.recycle();
            if (var11 == 0) {
                var11 = var8;
            }

            if (var11 != 0) {
                var9.getTheme().applyStyle(var11, true);
            }

            return var9;
        } else {
            // A zero overlay id, or a context already carrying it, returns the original context
            // unchanged.
            return var0;
        }
    }
}
