/*
 * Forwards animation settings to a view's ViewPropertyAnimator while holding the view only weakly.
 * Each call reads the reference first. Once the view has been collected, calls do nothing and
 * still return this, so a chain such as setDuration(200).setAlpha(0f) stays valid.
 */
package unnamed;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    /**
     * Weak, so this object does not by itself keep the view from being collected.
     */
    public WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final WeakViewAnimator setListener(ViewPropertyAnimatorListener listener) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            this.setListenerOn(view, listener);
        }

        return this;
    }

    /**
     * Needs a non-null view. A null listener clears the animator's listener; otherwise the
     * listener, the view and this object are wrapped in AnimationListenerAdapter.
     */
    public final void setListenerOn(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimationListenerAdapter(this, listener, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public final WeakViewAnimator setUpdateListener(ViewPropertyAnimatorUpdateListener listener) {
        // Stays null for a null listener, which clears any update listener already on the
        // animator.
        UpdateListenerAdapter updateListener = null;
        View view = (View)this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                updateListener = new UpdateListenerAdapter(this, listener, view);
            }

            view.animate().setUpdateListener(updateListener);
        }

        return this;
    }

    /**
     * animate() returns the view's own animator, so cancel stops whatever the other setters
     * started.
     */
    public final void cancel() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    public final WeakViewAnimator setAlpha(float alpha) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }

        return this;
    }

    public final WeakViewAnimator setDuration(long duration) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

        return this;
    }

    public final WeakViewAnimator setTranslationY(float translationY) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }

        return this;
    }
}
