/*
 * SeekBar that hands tick-mark handling to SeekBarHelper: the constructor checks the AppCompat
 * theme and loads the helper's attributes with the seekBarStyle default, and the overrides keep
 * the tick-mark drawable's state in step and draw it.
 */
package unnamed;

import androidx.appcompat.widget.ThemeUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.lansavio.mobile.R;

public class TintedSeekBar extends SeekBar {
    public final SeekBarHelper helper;

    @Override
    public void drawableStateChanged() {
        // Pushes the view's state to the tick mark and redraws only when setState reports a
        // change.
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.helper;
        Drawable drawable = seekBarHelper.tickMark;
        if (drawable != null && drawable.isStateful() && drawable.setState(seekBarHelper.view.getDrawableState())) {
            seekBarHelper.view.invalidateDrawable(drawable);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Tick marks are drawn after super.onDraw, so they appear over the track and thumb.
        super.onDraw(canvas);
        this.helper.drawTickMarks(canvas);
    }

    public TintedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        SeekBarHelper seekBarHelper = new SeekBarHelper(this);
        this.helper = seekBarHelper;
        seekBarHelper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }
}
