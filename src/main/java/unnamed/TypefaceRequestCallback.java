package unnamed;

import android.graphics.Typeface;

/**
 * Delivers the retrieved typeface, or the fallback passed in if retrieval fails. Setting cancelled
 * suppresses both.
 */
public final class TypefaceRequestCallback extends FontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceCallback callback;

    public TypefaceRequestCallback(TypefaceCallback callback, Typeface typeface) {
        super(1);
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i2) {
        Typeface typeface = this.typeface;
        if (!this.cancelled) {
            this.callback.onTypefaceReady(typeface);
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            this.callback.onTypefaceReady(typeface);
        }
    }
}
