/*
 * Touch interceptor that, on every intercepted touch, moves the given bottom sheet to the state
 * fixed at construction and reports the touch as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateListener implements ViewInterceptor {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public boolean onInterceptTouch(View view, ViewInterceptor.InterceptResult output) {
        this.behavior.setState(this.state);
        // Returning true marks the touch as intercepted.
        return true;
    }
}
