/*
 * Animation that sets the layout's circle view scale on both axes to the interpolated time, so the
 * indicator grows from nothing to full size as time goes from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshScaleAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshScaleAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        layout.mCircleView.setScaleX(interpolatedTime);
        layout.mCircleView.setScaleY(interpolatedTime);
    }
}
