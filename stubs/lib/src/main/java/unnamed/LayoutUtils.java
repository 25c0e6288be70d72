package unnamed;

import android.view.View;

/** Stands for androidx.core's ViewCompat as the decompiled copies name it for animation posting and attachment. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Runs the action on a later animation frame, after the delay. */
    public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }

    /** Whether the view is attached to a window. */
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
