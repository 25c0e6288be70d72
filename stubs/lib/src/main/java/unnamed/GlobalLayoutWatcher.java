package unnamed;

import android.view.ViewTreeObserver;

/** Stands for the AppCompat internal holding a ViewTreeObserver and the global-layout listener it registered there. */
public class GlobalLayoutWatcher {
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public GlobalLayoutWatcher(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.viewTreeObserver = viewTreeObserver;
        this.layoutListener = layoutListener;
    }
}
