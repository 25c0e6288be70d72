package unnamed;

import android.text.Layout;

public final class CueWithColor {
    public final Cue cue;
    public final int backgroundColor;

    public CueWithColor(CharSequence text, Layout.Alignment textAlignment, float line,
                        int lineType, int lineAnchor, float position, int positionAnchor,
                        float size, boolean hasBackgroundColor, int fillColor,
                        int defaultBackgroundColor) {
        // Without a background, the window color falls back to opaque black (0xFF000000).
        int color = hasBackgroundColor ? fillColor : -16777216;
        this.cue = new Cue(text, textAlignment, null, null, line, lineType, lineAnchor,
                position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, size,
                -3.4028235E38f, hasBackgroundColor, color, Integer.MIN_VALUE, 0.0f, null);
        // Kept apart from the cue's window color and always taken from defaultBackgroundColor.
        this.backgroundColor = defaultBackgroundColor;
    }
}
