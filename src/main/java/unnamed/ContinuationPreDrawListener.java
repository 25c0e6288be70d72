/*
 * Waits for a view to have a known pixel size during a pre-draw pass. Once it does, the listener
 * removes itself from the observer and resumes the pending result with that size.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ContinuationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PendingResult continuation;
    public final PreDrawSource viewRef;
    public boolean resumed;
    public final ViewTreeObserver observer;

    public ContinuationPreDrawListener(PreDrawSource viewRef, ViewTreeObserver observer, PendingResult continuation) {
        this.viewRef = viewRef;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        PixelSize pixelSize = Checks.getPixelSize(this.viewRef);
        if (pixelSize != null) {
            PreDrawSource viewRef = this.viewRef;
            ViewTreeObserver observer = this.observer;
            Checks.removeListener(viewRef, observer, this);
            // The flag lets the continuation be resumed at most once, even if onPreDraw runs again
            // after a size has been found.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(pixelSize);
            }
        }

        // Returning true lets the current draw pass go ahead, whether or not a size was available
        // yet.
        return true;
    }
}
