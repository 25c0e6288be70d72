/*
 * Sets a view's four bounds through View.setLeftTopRightBottom while that method can be called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public abstract class ViewBoundsSetter extends BoundsSetterBase {
    /**
     * Shared by all instances; after one NoSuchMethodError it stays false, and later calls return
     * without touching the view.
     */
    public static boolean useLayoutApi = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        if (useLayoutApi) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The method is unavailable; stop trying.
                useLayoutApi = false;
            }
        }
    }
}
