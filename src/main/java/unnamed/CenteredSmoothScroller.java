/*
 * Smooth scroller for a RecyclerView that runs once the target view is laid out. It asks its
 * ScrollHandler how far that view must move, then runs the scroll with a decelerating interpolator
 * over a capped duration.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenteredSmoothScroller extends BaseSmoothScroller {
    public final ScrollHandler owner;

    /**
     * The duration comes from the larger of the two axis distances. For example, if the base time
     * for that distance is 100 or more, the cap gives 100 / 0.3356, which rounds up to 298. A
     * result of zero leaves the action unchanged.
     */
    @Override
    public void onTargetFound(View view, RecyclerView.z state, Action action) {
        ScrollHandler scrollHandler = this.owner;
        int[] computeScrollDistance = scrollHandler.computeScrollDistance(scrollHandler.host.layoutManager, view);
        int i = computeScrollDistance[0];
        int i2 = computeScrollDistance[1];
        int max = Math.max(Math.abs(i), Math.abs(i2));
        int ceil = (int) Math.ceil(calculateTimeForDeceleration(max) / 0.3356);
        if (ceil > 0) {
            action.update(i, i2, ceil, this.decelerateInterpolator);
        }
    }

    /**
     * The speed per pixel falls as density rises; at 400 dpi this gives 100 / 400 = 0.25.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    /**
     * Caps the deceleration time at 100, whatever the distance.
     */
    @Override
    public int calculateTimeForDeceleration(int i) {
        return Math.min(100, super.calculateTimeForDeceleration(i));
    }

    public CenteredSmoothScroller(ScrollHandler scrollHandler, Context context) {
        super(context);
        this.owner = scrollHandler;
    }
}
