package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Feeds a list's touches to the long-press detector of its rows (LongPressGestureListener). Once a
 * long press has opened a row's menu, the rest of that gesture is kept from the row, so lifting the
 * finger does not also click it. While a child of the list keeps the touches for itself (for
 * example a row that scrolls), the next long press is skipped.
 */
public final class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;
    /** Set by the detector's listener when a long press happened in the current gesture. */
    public final BooleanHolder longPressed;
    /** When set, the detector's listener ignores the next long press. */
    public final BooleanHolder skipLongPress;

    public GestureTouchListener(GestureDetector detector, BooleanHolder longPressed, BooleanHolder skipLongPress) {
        this.detector = detector;
        this.longPressed = longPressed;
        this.skipLongPress = skipLongPress;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        this.detector.onTouchEvent(event);
        return this.longPressed.value;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        this.detector.onTouchEvent(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.skipLongPress.value = disallowIntercept;
    }
}
