/*
 * Forwards each frame's animated value from a ValueAnimator, cast to Float, to the stored target;
 * the AppBarLayout passed to the constructor is not kept.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatValueTarget listener;

    public AnimatedValueListener(AppBarLayout layout, FloatValueTarget listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        listener.setAnimatedValue((Float)animator.getAnimatedValue());
    }
}
