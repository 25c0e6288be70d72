/*
 * Resolves a view's size for image loading, returning it at once when one is already known and
 * otherwise suspending until the view's next pre-draw pass. Suspension registers a
 * ContinuationPreDrawListener on the view's ViewTreeObserver and an ObserverAction for
 * cancellation, both given that same observer and listener. Equality and hashing use the view and
 * the subtractPadding flag together.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.coroutines.Continuation;

public final class RealViewSizeResolver implements PreDrawSource {
    public final boolean subtractPadding;
    public final View view;

    public RealViewSizeResolver(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    @Override
    public Object awaitSize(Continuation continuation) {
        // Fast path: a non-null size is returned without suspending.
        Object size = Checks.getSizeOrNull(this);
        if (size != null) {
            return size;
        }
        // Suspend until the view's next pre-draw pass reports a size.
        SuspendCoroutine cancellableContinuation = new SuspendCoroutine(KotlinChecks.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        // The observer is read once and passed to both the listener and the cancellation action,
        // so both work on the same instance.
        ContinuationPreDrawListener listener = new ContinuationPreDrawListener(this, viewTreeObserver, cancellableContinuation);
        viewTreeObserver.addOnPreDrawListener(listener);
        cancellableContinuation.invokeOnCancellation(new ObserverAction(this, viewTreeObserver, listener));
        // Either the value already delivered or a suspension marker, which makes the caller wait
        // for the listener to resume it.
        Object result = cancellableContinuation.getResult();
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RealViewSizeResolver) && KotlinChecks.areEqual(this.view, ((RealViewSizeResolver) other).view) && this.subtractPadding == ((RealViewSizeResolver) other).subtractPadding;
    }

    public int hashCode() {
        // 31 × view hash plus flag hash, covering the same two fields equals compares.
        return Boolean.hashCode(this.subtractPadding) + (this.view.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RealViewSizeResolver(view=");
        sb.append(this.view);
        sb.append(", subtractPadding=");
        sb.append(this.subtractPadding);
        sb.append(')');
        return sb.toString();
    }
}
