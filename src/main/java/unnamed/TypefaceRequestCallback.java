/*
 * Font callback that hands a typeface to an apply callback unless cancelled is set: the retrieved
 * font on success, or the typeface given at construction on failure.
 */
package unnamed;

import android.graphics.Typeface;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceRequestCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final CancelableFontCallback.ApplyFont callback;

    public TypefaceRequestCallback(CancelableFontCallback.ApplyFont callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i2) {
        Typeface typeface = this.typeface;
        // The failure reason is ignored and the constructor's typeface is applied in place of the
        // requested font.
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }
}
