/*
 * Each animator event reaches the listener with the stored view, not the Animator, and the
 * animator field is never read here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import androidx.core.view.ViewPropertyAnimatorListener;

/** Stands for the anonymous animator listener of androidx.core's ViewPropertyAnimatorCompat: passes the view's animation events on to a ViewPropertyAnimatorListener. */
public class AnimationListenerAdapter extends AnimatorListenerAdapter {
    public final WeakViewAnimator animator;
    public final ViewPropertyAnimatorListener listener;
    public final View view;

    public AnimationListenerAdapter(WeakViewAnimator animator, ViewPropertyAnimatorListener listener, View view) {
        this.animator = animator;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart(view);
    }
}
