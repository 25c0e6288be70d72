/*
 * Builds an ExoPlayer Cue from layout values and pairs it with a separately kept background color.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import android.text.Layout;

public final class CueWithColor {
    public final Cue cue;
    public final int backgroundColor;

    public CueWithColor(CharSequence text, Layout.Alignment textAlignment, float line,
                        int lineType, int lineAnchor, float position, int positionAnchor,
                        float size, boolean hasBackgroundColor, int fillColor,
                        int defaultBackgroundColor) {
        // When hasBackgroundColor is false, the cue's color argument is -16777216 whatever
        // fillColor holds. defaultBackgroundColor is stored unchanged either way.
        int color = hasBackgroundColor ? fillColor : -16777216;
        this.cue = new Cue(text, textAlignment, line, lineType, lineAnchor,
                position, positionAnchor, size,
                hasBackgroundColor, color);
        this.backgroundColor = defaultBackgroundColor;
    }
}
