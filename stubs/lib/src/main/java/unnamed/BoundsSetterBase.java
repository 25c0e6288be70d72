package unnamed;

import android.view.View;

/** Stands for the package-private ViewUtils base of androidx.transition that sets a view's bounds. */
public abstract class BoundsSetterBase {
    /** Sets the four edges one by one. */
    public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeft(left);
        v.setTop(top);
        v.setRight(right);
        v.setBottom(bottom);
    }
}
