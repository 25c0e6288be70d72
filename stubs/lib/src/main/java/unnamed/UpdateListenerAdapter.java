package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

/** Stands for the update-listener lambda of androidx.core's ViewPropertyAnimatorCompat: tells a ViewPropertyAnimatorUpdateListener of each frame of the view's animation. */
public class UpdateListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final WeakViewAnimator animator;
    public final ViewPropertyAnimatorUpdateListener listener;
    public final View view;

    public UpdateListenerAdapter(WeakViewAnimator animator, ViewPropertyAnimatorUpdateListener listener, View view) {
        this.animator = animator;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        listener.onAnimationUpdate(view);
    }
}
