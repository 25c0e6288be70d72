/*
 * Content container for a dialog-style window that passes key events and outside touches to a
 * WindowDelegate. Key events reach the delegate before normal view dispatch. A press that lands
 * beyond the view's edges, plus a small margin, closes the first panel instead of reaching child
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public class DialogContentFrameLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public DialogContentFrameLayout(WindowDelegate windowDelegate, Context context) {
        super(context, null);
        this.delegate = windowDelegate;
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Normal dispatch runs only when the delegate returns false, so the delegate can swallow
        // any key.
        return this.delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // androidx.appcompat.widget.ContentFrameLayout, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int i2;
        // Action 0 is a press. The 5-pixel margin tolerates touches just past the edge: with width
        // 100, x = 104 counts as inside, while x = 106 counts as outside.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            // Touch down outside the content closes the panel
            if (i2 != 0) {
                WindowDelegate windowDelegate = this.delegate;
                windowDelegate.closePanel(windowDelegate.getPanel(0), true);
                // Returning true intercepts the gesture, so children never see this press.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        // Resolves the resource id through ResourcesCompatHelper instead of the platform lookup.
        setBackgroundDrawable(ResourcesCompatHelper.loadDrawable(getContext(), i));
    }
}
