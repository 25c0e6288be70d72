/*
 * Touch listener that, on each touch, tells the view's parent whether it may intercept touch
 * events, and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchInterceptDisabler implements View.OnTouchListener {
    public final boolean disallowIntercept;

    public TouchInterceptDisabler(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean disallowIntercept = this.disallowIntercept;
        // true lets the parent intercept and false stops it. The view must have a parent, or this
        // throws NullPointerException.
        view.getParent().requestDisallowInterceptTouchEvent(!disallowIntercept);
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
