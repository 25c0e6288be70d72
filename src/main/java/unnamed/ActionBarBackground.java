/*
 * Paints an ActionBarContainer's background by handing each call to whichever background drawables
 * the container holds at that moment. It reads the container's fields on every call, so later
 * changes show up without rebuilding this drawable. In split mode only the split background is
 * used. Otherwise the main background is drawn, with the stacked background on top when the
 * container is stacked. Alpha and color filter requests are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;
    public ActionBarBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if(container.mIsSplit) {
          Drawable drawable = container.mSplitBackground;
          if(drawable != null) {
            drawable.draw(canvas);
          }
        } else {
          Drawable drawable = container.mBackground;
          if(drawable != null) {
            drawable.draw(canvas);
          }

          Drawable drawable2 = container.mStackedBackground;
          // Drawn after the main background so it lands on top; it needs both a non-null drawable
          // and the stacked flag to be set.
          if(drawable2 != null && container.mIsStacked) {
            drawable2.draw(canvas);
          }
        }
    }

    @Override
    public void getOutline(Outline outline) {
        if(container.mIsSplit) {
          Drawable drawable = container.mSplitBackground;
          if(drawable != null) {
            drawable.getOutline(outline);
          }
        } else {
          // Outside split mode the outline comes only from the main background; the stacked
          // drawable never contributes one.
          Drawable drawable = container.mBackground;
          if(drawable != null) {
            drawable.getOutline(outline);
          }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 matches PixelFormat.UNKNOWN, so no opacity is promised to the framework.
        return 0;
    }
}
