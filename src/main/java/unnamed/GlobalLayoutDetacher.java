/*
 * Cleans up a global-layout listener when its view leaves the window. It removes the watcher's
 * listener from the watcher's observer and then unregisters itself, so the cleanup runs at most
 * once per view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutDetacher implements View.OnAttachStateChangeListener {
    public final GlobalLayoutWatcher holder;

    public GlobalLayoutDetacher(GlobalLayoutWatcher viewTreeObserverListener) {
        this.holder = viewTreeObserverListener;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.holder.viewTreeObserver;
        if (viewTreeObserver != null) {
            // A dead ViewTreeObserver throws on listener removal, so it is first swapped for the
            // view's current observer.
            if (!viewTreeObserver.isAlive()) {
                this.holder.viewTreeObserver = view.getViewTreeObserver();
            }
            GlobalLayoutWatcher viewTreeObserverListener = this.holder;
            viewTreeObserverListener.viewTreeObserver.removeGlobalOnLayoutListener(viewTreeObserverListener.layoutListener);
        }
        // Runs even when no observer was stored, so this listener never stays attached after the
        // first detach.
        view.removeOnAttachStateChangeListener(this);
    }
}
