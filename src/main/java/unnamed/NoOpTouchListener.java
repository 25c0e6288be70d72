/*
 * Touch listener that ignores its constructor argument and consumes every touch by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(GestureListener listener) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
