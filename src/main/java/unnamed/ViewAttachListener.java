/*
 * Attach-state listener that cleans up on detach. It removes the held global-layout listener from
 * its ViewTreeObserver and then unregisters itself, so it runs once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final ObserverHolder observerHolder;

    public ViewAttachListener(ObserverHolder holder) {
        this.observerHolder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.observerHolder.viewTreeObserver;
        if (viewTreeObserver != null) {
            // A ViewTreeObserver that is no longer alive throws IllegalStateException when
            // listeners are removed, so the view's current observer is used instead.
            if (!viewTreeObserver.isAlive()) {
                this.observerHolder.viewTreeObserver = view.getViewTreeObserver();
            }
            this.observerHolder.viewTreeObserver.removeGlobalOnLayoutListener(this.observerHolder.listener);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
