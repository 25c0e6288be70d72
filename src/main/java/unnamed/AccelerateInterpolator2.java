/*
 * Maps an animation fraction to its fifth power, so motion starts slowly and then accelerates
 * sharply.
 */
package unnamed;

import android.view.animation.Interpolator;

public class AccelerateInterpolator2 implements Interpolator {
    @Override
    public float getInterpolation(float factor) {
        // For example 0.5 becomes 0.03125, while 0 and 1 stay fixed.
        return factor * factor * factor * factor * factor;
    }
}
