/*
 * One update listener that serves three kinds of target. The constructor that is called fixes the
 * mode and the target, and each animation frame then reads the animated Float value to set alpha
 * or scale on that target.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The mode is set only by the constructors (0 snackbar views, 1 bottom bar scale, 2 fade view)
     * and picks the branch in onAnimationUpdate.
     */
    public final int mode;
    public final Object target;

    public AnimationUpdateListener(FadeTarget target) {
        this.mode = 2;
        this.target = target;
    }

    public AnimationUpdateListener(SnackbarTarget target) {
        this.mode = 0;
        this.target = target;
    }

    public AnimationUpdateListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.mode = 1;
        this.target = baseTransientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        if (mode == 0) {
            // The float is scaled to 0–255 and truncated, so 0.5 gives 127; the same integer alpha
            // goes to both message and action views.
            int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
            ((SnackbarTarget) this.target).messageView.setAlpha(alpha);
            ((SnackbarTarget) this.target).actionView.setAlpha(alpha);
            ((SnackbarTarget) this.target).contentView.invalidate();
        } else if (mode == 1) {
            // The same value goes to X and Y, so the view scales evenly.
            float scaleValue = (Float) valueAnimator.getAnimatedValue();
            ((BaseTransientBottomBar) this.target).view.setScaleX(scaleValue);
            ((BaseTransientBottomBar) this.target).view.setScaleY(scaleValue);
        } else {
            ((FadeTarget) this.target).view.setAlpha((Float) valueAnimator.getAnimatedValue());
        }
    }
}
