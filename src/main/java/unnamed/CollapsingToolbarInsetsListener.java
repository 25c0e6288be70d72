/*
 * Records window insets on a collapsing toolbar layout, requests a layout pass only when the
 * recorded insets change, and always returns the insets as consumed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public class CollapsingToolbarInsetsListener implements InsetsListener {
    public final CollapsingToolbarLayout toolbar;

    public CollapsingToolbarInsetsListener(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout toolbar = this.toolbar;
        // Only keep the insets when the layout fits system windows
        WindowInsetsCompat newInsets;
        if (ViewCompatApi.getFitsSystemWindows(toolbar)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // Comparing first avoids a layout pass on every dispatch when nothing changed;
        // Objects.equals also covers the null kept for layouts that do not fit system windows.
        if (!Objects.equals(toolbar.lastInsets, newInsets)) {
            toolbar.lastInsets = newInsets;
            toolbar.requestLayout();
        }
        return insets.consume();
    }
}
