/*
 * Window-insets listener that stores three inset values from each dispatch on the snackbar as b, c
 * and d. It then calls the snackbar's j().
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarInsetsListener implements InsetsListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar snackbar, int variant) {
        if (variant != 1) {
            this.snackbar = snackbar;
            return;
        }
        this.snackbar = snackbar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        snackbar.b = insets.c();
        snackbar.c = insets.d();
        snackbar.d = insets.e();
        snackbar.j();
        // The insets are returned unchanged, so the listener consumes nothing.
        return insets;
    }
}
