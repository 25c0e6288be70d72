/*
 * Abstract contract for an object that takes an activity's content views, window features, theme,
 * title, action modes and lifecycle calls. It also holds a shared registry of weakly referenced
 * delegates, guarded by a single lock.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.collection.ArraySet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ContentDelegate {
    /**
     * Monitor that removeDelegate holds for the whole time it walks and prunes delegates.
     */
    public static final Object lock = new Object();
    /**
     * Holds WeakReference entries rather than delegates, so a registered delegate can still be
     * garbage collected; a collected one then reads back as null.
     */
    public static final ArraySet delegates = new ArraySet(0);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void addContentViewDirect(View view);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setTheme(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract ActionMode startActionMode(ActionMode.Callback actionModeCallbackWrapper);

    // drops the given delegate and any collected references
    public static void removeDelegate(ContentDelegate contentDelegate) {
        // Removes entries through the iterator while holding the lock, because removing from the
        // set directly during the walk would break the iteration.
        synchronized (lock) {
            Iterator it = delegates.iterator();
            while (it.hasNext()) {
                ContentDelegate contentDelegate2 = (ContentDelegate) ((WeakReference) it.next()).get();
                // Compares by identity, so an equal but distinct delegate is kept. A reference
                // whose target was already collected is removed as well.
                boolean z = contentDelegate2 == contentDelegate || contentDelegate2 == null;
                if (z) {
                    it.remove();
                }
            }
        }
    }
}
