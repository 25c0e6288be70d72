/*
 * One-shot attach listener: when the view is first attached it asks for window insets to be
 * applied again, then stops listening. Detaching does nothing.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class RequestInsetsOnAttach implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        // Because the listener removes itself before making the request, a later reattach does not
        // repeat it.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewFinder.weakViewMap;
        ViewInsetsHelper.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }
}
