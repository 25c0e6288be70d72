/*
 * Abstract callback for a font request: subclasses handle a retrieved typeface or a failure
 * reason, say whether delivery is asynchronous, and run runnables on the main thread.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {

    public FontCallback(int i) {
    }

    public abstract void runOnMainThread(Runnable runnable);

    public abstract boolean isAsync();

    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);

    public abstract void onFontRetrievalFailed(int reason);
}
