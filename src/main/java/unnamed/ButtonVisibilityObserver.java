/*
 * Result callback that shows or hides a button from a Boolean result. Variant 0 drives a share
 * button from a "can share" result, and any other variant drives a retry button. In both cases
 * false gives GONE (8) and true gives VISIBLE (0).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lansavio.mobile.posts.reactions.ReactionsFragment;
import com.google.android.material.button.MaterialButton;

public final class ButtonVisibilityObserver implements ResultCallback2 {
    public final int variant;
    public final MaterialButton button;

    @Override
    public final void onResult(Object object) {
        int variant = this.variant;
        int visible = 0;
        // Variant 0 is the only case with its own branch; every nonzero variant takes the default
        // path.
        switch (variant) {
            case 0: {
                View button = this.button;
                Boolean bl = (Boolean) object;
                Intrinsics.checkNotNullExpressionValue(button, "shareButton");
                // Only this branch checks the Boolean before use. In the default branch a null
                // result fails when it is unboxed.
                Intrinsics.checkNotNullExpressionValue(bl, "canShare");
                // Example: canShare = false sets visibility 8 (GONE), and true sets 0 (VISIBLE).
                button.setVisibility(!bl.booleanValue() ? 8 : visible);
                return;
            }
            default: {
                View button = this.button;
                Boolean bl = (Boolean) object;
                Intrinsics.checkNotNullExpressionValue(button, "retryButton");
                button.setVisibility(!bl.booleanValue() ? 8 : visible);
                return;
            }
        }
    }

    public ButtonVisibilityObserver(MaterialButton materialButton, int n) {
        this.variant = n;
        this.button = materialButton;
    }
}
