/*
 * Finds the view that consumes an unhandled key event. The search walks only views present in
 * attachedViews and tries children before their parent. Each view's listeners come from a list
 * stored in its tag and are asked from last to first; the first to return true ends the search,
 * and its view is returned.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewCompat;

import com.lansavio.mobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Routes unhandled key events to the listeners registered on views.
 */
public class UnhandledKeyDispatcher {
    public static final ArrayList unhandledKeyListeners = new ArrayList<>();
    public WeakHashMap attachedViews = null;
    public SparseArray sparseValues = null;
    public WeakReference rootRef = null;

    /**
     * Searches the tracked views depth-first, children last to first, for one whose listeners
     * consume the event.
     */
    public final View findTarget(View view, KeyEvent event) {
        WeakHashMap attachedViews = this.attachedViews;
        // A view missing from attachedViews is skipped together with its whole subtree, and a null
        // map finds nothing.
        if (attachedViews != null && attachedViews.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // With children A, B and C, the order tried is C's subtree, then B's, then A's,
                // then the group itself.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View found = findTarget(group.getChildAt(i), event);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // The group's own listeners run only if no descendant consumed the event.
            return dispatchUnhandled(view, event) ? view : null;
        }
        return null;
    }

    public final boolean dispatchUnhandled(View view, KeyEvent event) {
        // A view without a list under tag_unhandled_key_listeners consumes nothing.
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners = (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(
                R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // Listeners at the end of the list are asked first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
