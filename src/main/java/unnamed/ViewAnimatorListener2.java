/*
 * Animator listener with two behaviours chosen by the constructor. For a ScrollbarController (mode
 * 0), it notes cancellation. On a normal end it sets state 0 and calls updateState(0) if the
 * animated value finished at 0, or sets state 2 and redraws the view otherwise. For a View (mode
 * 1), it gives an attached view with no layer a hardware layer at start. At the end it restores
 * transition alpha to 1 and removes the layer only if this listener added it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public class ViewAnimatorListener2 extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    /**
     * Shared by both modes with different meanings: in mode 0 it records that the run was
     * cancelled, in mode 1 that this listener set the hardware layer.
     */
    public boolean layerChanged = false;

    public ViewAnimatorListener2(View view) {
        this.mode = 1;
        this.target = view;
    }

    public ViewAnimatorListener2(ScrollbarController controller) {
        this.mode = 0;
        this.target = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.layerChanged = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Android calls onAnimationEnd after onAnimationCancel too. The flag makes that
                // end a no-op and is cleared so the next run behaves normally.
                if (this.layerChanged) {
                    this.layerChanged = false;
                    return;
                } else if (((Float) ((ScrollbarController) this.target).animator.getAnimatedValue()).floatValue() == 0.0f) {
                    ScrollbarController controller = (ScrollbarController) this.target;
                    controller.state = 0;
                    controller.updateState(0);
                    return;
                } else {
                    ScrollbarController controller = (ScrollbarController) this.target;
                    controller.state = 2;
                    controller.view.invalidate();
                    return;
                }
            default:
                // Alpha is reset on every end, because mode 1 does not track cancellation.
                ViewUtilsCompat.IMPL.setTransitionAlpha((View) this.target, 1.0f);
                if (this.layerChanged) {
                    ((View) this.target).setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                View view = (View) this.target;
                WeakHashMap weakHashMap = ViewFinder.tagMap;
                // Only attached views with LAYER_TYPE_NONE get LAYER_TYPE_HARDWARE. A view that
                // already had a layer keeps it, and the end callback then leaves it alone.
                if (LayoutUtils.isAttached(view) && ((View) this.target).getLayerType() == 0) {
                    this.layerChanged = true;
                    ((View) this.target).setLayerType(2, null);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
