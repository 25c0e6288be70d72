/*
 * Ends a view's transition in its container when an animator finishes, applies the operation's
 * fragment state to that view when the operation removes it, and then signals completion. Each
 * instance holds only the values given to its constructor, so each animation needs its own
 * listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View animatingView;
    public final boolean isRemoving;
    public final SpecialEffectsOperation operation;
    public final CompletionListener completion;

    public AnimatorEndListener(TransitionImpl controller, ViewGroup container, View animatingView, boolean isRemoving, SpecialEffectsOperation operation, CompletionListener completion) {
        this.container = container;
        this.animatingView = animatingView;
        this.isRemoving = isRemoving;
        this.operation = operation;
        this.completion = completion;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Releases the view that the container kept attached for the animation, before state is
        // applied and the operation reported done.
        this.container.endViewTransition(this.animatingView);
        if (this.isRemoving) {
            this.operation.fragmentState.applyState(this.animatingView);
        }
        // Completion is signalled whether or not the view was being removed, and before the
        // verbose log line.
        this.completion.complete();
        if (HostScope.isLoggingEnabled(2)) {
            Log.v("FragmentManager", StringBuilders.newStringBuilder("Animator from operation ").append(this.operation).append(" has ended.").toString());
        }
    }
}
