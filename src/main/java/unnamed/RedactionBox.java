package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A black box the user drags over a screenshot to hide what is under it. It stays inside
 * [bounds] (the image's rect in its container) and starts at [start], or at the bounds' top-left
 * corner. Touching it selects it and releasing it deselects it; [onSelectionChanged] hears both.
 */
public class RedactionBox extends View {
    public final Rect bounds;
    public Function1 onSelectionChanged;
    private float touchOffsetX;
    private float touchOffsetY;

    public RedactionBox(Context context, Rect bounds, Point start) {
        super(context);
        this.bounds = bounds;
        setBackgroundColor(Color.BLACK);
        setX(start != null ? start.x : bounds.left);
        setY(start != null ? start.y : bounds.top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getRawX() - getX();
                touchOffsetY = event.getRawY() - getY();
                setSelected(true);
                notifySelection(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(bounds.left, Math.min(event.getRawX() - touchOffsetX, bounds.right - getWidth()));
                float y = Math.max(bounds.top, Math.min(event.getRawY() - touchOffsetY, bounds.bottom - getHeight()));
                setX(x);
                setY(y);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                setSelected(false);
                notifySelection(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelected(false);
                notifySelection(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifySelection(boolean selected) {
        if (onSelectionChanged != null) {
            onSelectionChanged.invoke(selected);
        }
    }
}
