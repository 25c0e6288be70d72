/*
 * Runs a 0-to-1 ValueAnimator for a RecyclerView holder, stores the holder's start and end
 * offsets, and acts on the animator's lifecycle, with updates going to a FractionUpdateListener
 * that is given this object. When the animation ends without being canceled, the target holder is
 * handed to the helper's a_17 if actionState is 0 or less. Otherwise its item view is added to the
 * helper's a_10 and a SwipeDispatchRunnable is posted. After either branch, the helper's q is
 * called if the target's item view is the helper's a_15.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecoverAnimation implements Animator.AnimatorListener {
    public boolean addedToHidden;
    public float dX;
    public float dY;

    public final androidx.recyclerview.widget.d touchHelper;
    public final int actionState;
    public final RecyclerView.B targetHolder;
    public boolean canceled;
    public boolean ended;

    public final int swipeFlags;
    public final RecyclerView.B holder;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final ValueAnimator valueAnimator;
    public float fraction;

    public SwipeRecoverAnimation(androidx.recyclerview.widget.d touchHelper, RecyclerView.B holder, int type, int swipeFlags, float startX, float startY, float endX, float endY, int actionState, RecyclerView.B targetHolder) {
        this.touchHelper = touchHelper;
        this.actionState = actionState;
        this.targetHolder = targetHolder;
        this.canceled = false;
        this.ended = false;
        this.swipeFlags = swipeFlags;
        this.holder = holder;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.valueAnimator.addUpdateListener(new FractionUpdateListener(this));
        this.valueAnimator.setTarget(holder.a_10);
        this.valueAnimator.addListener(this);
        this.fraction = 0.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Marks the fraction complete; Android still calls onAnimationEnd after a cancel, and that
        // callback does the end handling.
        this.fraction = 1.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The ended flag makes holder.y(true) run at most once, even if the end callback repeats.
        if (!this.ended) {
            this.holder.y(true);
        }
        this.ended = true;
        if (!this.canceled) {
            if (this.actionState <= 0) {
                androidx.recyclerview.widget.d helper = this.touchHelper;
                helper.a_17.a(helper.a_9, this.targetHolder);
            } else {
                this.touchHelper.a_10.add(this.targetHolder.a_10);
                // Records that the item view was put into the helper's a_10 collection.
                this.addedToHidden = true;
                int state = this.actionState;
                if (state > 0) {
                    androidx.recyclerview.widget.d helper2 = this.touchHelper;
                    helper2.a_9.post(new SwipeDispatchRunnable(helper2, this, state));
                }
            }
            androidx.recyclerview.widget.d helper3 = this.touchHelper;
            View overdrawView = helper3.a_15;
            View itemView = this.targetHolder.a_10;
            // Reference comparison: only the very same view object triggers q.
            if (overdrawView == itemView) {
                helper3.q(itemView);
            }
        }
    }
}
