package unnamed;

import android.view.View;

/** Stands for androidx.transition's package-private ViewUtils: sets a view's four edges at once. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
