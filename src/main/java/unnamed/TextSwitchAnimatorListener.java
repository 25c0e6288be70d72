/*
 * Animator callbacks for swapping one TextView for another under a TextSwitchController. Start
 * reveals the incoming view, and end commits the target state to the controller and resets both
 * views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public class TextSwitchAnimatorListener extends AnimatorListenerAdapter
{
    public final TextSwitchController controller;
    public final int targetState;
    public final TextView outgoingView;
    public final int clearMode;
    public final TextView incomingView;

    public TextSwitchAnimatorListener(final TextSwitchController controller, final int targetState, final TextView outgoingView, final int clearMode, final TextView incomingView) {
        this.controller = controller;
        this.targetState = targetState;
        this.outgoingView = outgoingView;
        this.clearMode = clearMode;
        this.incomingView = incomingView;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        final TextSwitchController controller = this.controller;
        controller.state = this.targetState;
        controller.animator = null;
        final TextView outgoingView = this.outgoingView;
        if (outgoingView != null) {
            // 4 is View.INVISIBLE, so the outgoing view keeps its layout space. The clearable
            // view's text is cleared only when clearMode is 1 and there is an outgoing view.
            outgoingView.setVisibility(4);
            if (this.clearMode == 1 && this.controller.clearableView != null) {
                this.controller.clearableView.setText(null);
            }
        }
        final TextView incomingView = this.incomingView;
        if (incomingView != null) {
            // Resets translation and alpha so the incoming view rests at its normal place and full
            // opacity, whatever the animation left behind.
            incomingView.setTranslationY(0.0f);
            this.incomingView.setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        final TextView incomingView = this.incomingView;
        if (incomingView != null) {
            // 0 is View.VISIBLE, so the incoming view shows before it animates in.
            incomingView.setVisibility(0);
        }
    }
}
