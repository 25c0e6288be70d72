/*
 * FrameLayout that paints a drawable over the inset strips along its edges. The constructor reads
 * the drawable from styled attributes and passes this view, with a DatabaseConfig built on it, to
 * ViewHelper.setInsetsListener. draw fills the top and bottom strips, each of which can be
 * switched off, and the left and right strips, all sized from lastInsets. Nothing is painted while
 * lastInsets or insetForeground is null. The drawable's callback points at the view only while it
 * is attached.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lansavio.mobile.R;

import java.util.WeakHashMap;

public abstract class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect lastInsets;
    public Drawable insetForeground;
    public Rect scrimRect;
    public boolean drawTopInset;
    public boolean drawBottomInset;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scrimRect = new Rect();
        drawTopInset = true;
        drawBottomInset = true;

        int[] styleableAttrs = StyleableAttrs.ATTRS;
        int[] emptyIds = new int[0];

        // The theme checks use the same default style that is then used to read the attributes.
        ThemeChecks.checkTheme(context, attrs, defStyleAttr, R.style.Widget_Design_ScrimInsetsFrameLayout);
        ThemeChecks.checkStyleable(context, attrs, styleableAttrs, defStyleAttr, R.style.Widget_Design_ScrimInsetsFrameLayout, emptyIds);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, R.style.Widget_Design_ScrimInsetsFrameLayout);

        // Index 0 of StyleableAttrs.ATTRS gives the foreground drawable. It may be null, which
        // turns off scrim drawing.
        insetForeground = typedArray.getDrawable(0);
        // The TypedArray has to be recycled once the drawable has been read.
        typedArray.recycle();

        setWillNotDraw(true);

        DatabaseConfig config = new DatabaseConfig(this);
        WeakHashMap viewMap = NavHostFragmentObserver.viewMap;
        ViewHelper.setInsetsListener(this, config);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (lastInsets != null && insetForeground != null) {
            int saveCount = canvas.save();
            // Translating by the scroll offsets keeps the scrim fixed to the visible area while
            // the content scrolls.
            canvas.translate((float) getScrollX(), (float) getScrollY());

            if (drawTopInset) {
                // Example: width 1080 with a 63-pixel top inset paints the strip from (0,0) to
                // (1080,63).
                scrimRect.set(0, 0, width, lastInsets.top);
                insetForeground.setBounds(scrimRect);
                insetForeground.draw(canvas);
            }

            if (drawBottomInset) {
                scrimRect.set(0, height - lastInsets.bottom, width, height);
                insetForeground.setBounds(scrimRect);
                insetForeground.draw(canvas);
            }

            // The side strips span only between the top and bottom insets, so they do not overlap
            // those strips. Example: height 2000 with insets top 63, bottom 126 and left 40 gives
            // (0,63) to (40,1874).
            scrimRect.set(0, lastInsets.top, lastInsets.left, height - lastInsets.bottom);
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);

            scrimRect.set(width - lastInsets.right, lastInsets.top, width, height - lastInsets.bottom);
            insetForeground.setBounds(scrimRect);
            insetForeground.draw(canvas);

            // Restoring the canvas keeps the translation out of any drawing that follows.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (insetForeground != null) {
            // As the drawable's callback, the view receives its redraw requests. The callback is
            // cleared on detach so the drawable no longer points at a detached view.
            insetForeground.setCallback(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (insetForeground != null) {
            insetForeground.setCallback(null);
        }
    }
}
