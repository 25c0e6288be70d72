/*
 * Builds a Snackbar through makeSnackbar from the view, the text argument n and the duration. It
 * anchors the Snackbar to the view whose id is the last argument, then shows it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarHelper {
    public static void showSnackbar(View view, int n, int duration, int color, int actionLabel) {
        Snackbar snackbar = SnackbarExtensionsKt.makeSnackbar(view, n, duration);
        snackbar.setAnchorView(actionLabel);
        snackbar.show();
    }
}
