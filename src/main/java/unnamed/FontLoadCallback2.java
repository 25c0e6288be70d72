/*
 * Font fetch callback that stores its outcome in a TextAppearance and then notifies a listener.
 * Both paths mark the font resolved before the listener runs.
 */
package unnamed;

import android.graphics.Typeface;

public class FontLoadCallback2 extends u90 {

    public final TextAppearance state;

    public final TextAppearanceFontCallback listener;

    public FontLoadCallback2(TextAppearance textAppearance, TextAppearanceFontCallback fontCallback) {
        super(0);
        this.state = textAppearance;
        this.listener = fontCallback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        state.fontResolved = true;
        listener.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The stored typeface is rebuilt with the appearance's textStyle. The listener gets that
        // styled font and false.
        this.state.font = Typeface.create(typeface, this.state.textStyle);
        this.state.fontResolved = true;
        this.listener.onFontRetrieved(this.state.font, false);
    }
}
