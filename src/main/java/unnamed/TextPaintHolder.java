/*
 * Holds one TextPaint with a text size of 10. The static ThreadLocal cache is shared by all
 * instances.
 */
package unnamed;

import android.text.TextPaint;

public class TextPaintHolder implements PaintProvider {
    public static final ThreadLocal cache = new ThreadLocal();
    public final TextPaint textPaint = new TextPaint();

    public TextPaintHolder() {
        this.textPaint.setTextSize(10.0f);
    }
}
