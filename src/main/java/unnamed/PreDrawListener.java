package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * Runs the action once, just before the view's next draw, and then unregisters itself. It also
 * unregisters if the view leaves the window before drawing.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public PreDrawListener(View view, Runnable runnable) {
        this.view = view;
        // The observer is cached because a view can hand out a different ViewTreeObserver after
        // re-attaching.
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static PreDrawListener attach(View view, Runnable runnable) {
        Objects.requireNonNull(view, "view == null");
        PreDrawListener preDrawListener = new PreDrawListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.addOnAttachStateChangeListener(preDrawListener);
        return preDrawListener;
    }

    public void detach() {
        // Removing a listener from a dead ViewTreeObserver throws IllegalStateException. In that
        // case the view's current observer is used instead.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Detaching before running the action keeps it to a single run, even if the action
        // triggers another draw.
        detach();
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The cached observer is refreshed so that detach() reaches the observer now in use.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        detach();
    }
}
