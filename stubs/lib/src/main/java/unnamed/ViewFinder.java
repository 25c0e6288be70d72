package unnamed;

import android.view.View;
import java.util.WeakHashMap;

/** Stands for androidx.core's ViewCompat as the decompiled copies name it: its private static maps and requireViewById. */
public final class ViewFinder {
    /** ViewCompat's weak map of views (private there); reading it only loads the class. */
    public static final WeakHashMap weakViewMap = new WeakHashMap();
    public static final WeakHashMap tagMap = weakViewMap;
    public static final WeakHashMap viewMap = weakViewMap;

    private ViewFinder() {
    }

    /** The view with the given id under view; throws when there is none. */
    public static View requireViewById(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this View");
        }
        return found;
    }
}
