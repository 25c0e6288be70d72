/*
 * One animator listener with two behaviours chosen by the constructor. Kind 0 takes a transient
 * bottom bar: on start it fades the bar's content views from opaque to clear over 180 ms, and on
 * end it passes value to the bar. Kind 1 takes a TabLayout.c and writes value into its field at
 * both start and end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;

public class TransientBarAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final int value;

    public TransientBarAnimatorListener(BaseTransientBottomBar bar, int value) {
        this.kind = 0;
        this.target = bar;
        this.value = value;
    }

    public TransientBarAnimatorListener(TabLayout.c indicator, int value) {
        this.kind = 1;
        this.target = indicator;
        this.value = value;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Any non-zero kind takes the tab branch.
        int i = this.kind;
        if (i != 0) {
            ((TabLayout.c) this.target).d = this.value;
            return;
        }
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) ((BaseTransientBottomBar) this.target).a_13;
        snackbarContentLayout.a_3.setAlpha(1.0f);
        ViewPropertyAnimator fadeOut = snackbarContentLayout.a_3.animate().alpha(0.0f);
        // Both fades take 180 ms and start with no delay.
        long j = 180;
        ViewPropertyAnimator timedFadeOut = fadeOut.setDuration(j);
        long j2 = 0;
        timedFadeOut.setStartDelay(j2).start();
        // The second view is faded only when it is VISIBLE (0); otherwise its alpha is left alone.
        if (snackbarContentLayout.a.getVisibility() == 0) {
            snackbarContentLayout.a.setAlpha(1.0f);
            snackbarContentLayout.a.animate().alpha(0.0f).setDuration(j).setStartDelay(j2).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int i = this.kind;
        if (i != 0) {
            ((TabLayout.c) this.target).d = this.value;
        } else {
            ((BaseTransientBottomBar) this.target).d(this.value);
        }
    }
}
