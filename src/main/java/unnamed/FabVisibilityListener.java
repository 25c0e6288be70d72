/*
 * At animation start it calls c(0, isShow) on fab's a_19, sets fab.c_7 to 2 and stores the running
 * animator in fab.a_8. At the end it sets c_7 back to 0, clears a_8 and calls a() on listener when
 * one was given.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FabVisibilityListener extends AnimatorListenerAdapter {

    public final com.google.android.material.floatingactionbutton.d fab;
    public final boolean isShow;
    /**
     * Optional. When it is null, nothing is notified at the end of the animation.
     */
    public final com.google.android.material.floatingactionbutton.d.b listener;

    public FabVisibilityListener(com.google.android.material.floatingactionbutton.d fab, boolean isShow,
            com.google.android.material.floatingactionbutton.d.b listener) {
        super();

        this.fab = fab;
        this.isShow = isShow;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        fab.a_19.c(0, isShow);
        fab.c_7 = 2;
        fab.a_8 = animator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fab.c_7 = 0;
        fab.a_8 = null;
        if (listener != null)
            listener.a();
    }
}
