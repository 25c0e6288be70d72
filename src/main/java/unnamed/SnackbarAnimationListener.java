/*
 * Uses kind to pick a behaviour. Kinds 0 and 1 call the bar's e() when the animation ends. Kind 1
 * also fades the content views in when the animation starts. Any other kind forwards the animation
 * end to target as an AnimationCallback, and kind 2 forwards the start as well. The constructor
 * stores the bar as target for every kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarAnimationListener extends AnimatorListenerAdapter {

	public final Object target;

	public final int kind;

	public SnackbarAnimationListener(BaseTransientBottomBar bar, int type) {
		kind = type;
		// Every branch stores the same bar, so the type affects behaviour only through kind.
		switch (type) {
			case 0:
				target = bar;
				break;
			case 1:
				target = bar;
				break;
			default:
				target = bar;
				break;
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		switch (kind) {
			case 0:
				((BaseTransientBottomBar) target).e();
				break;
			case 1:
				((BaseTransientBottomBar) target).e();
				break;

			default:
				((AnimationCallback) target).onAnimationFinished();
				break;
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		SnackbarContentLayout contentLayout;

		switch (kind) {
			case 1:
				// Fade the content views in while the bar appears.
				contentLayout = (SnackbarContentLayout) ((BaseTransientBottomBar) target).a_13;
				// The alpha is set to 0 first so the view stays hidden during the 70 ms start
				// delay.
				contentLayout.a_3.setAlpha(0.0F);
				ViewPropertyAnimator fadeIn = contentLayout.a_3.animate().alpha(1.0F);
				fadeIn.setDuration(180L)
						.setStartDelay(70L)
						.start();
				// Visibility 0 means the view is visible; if the second view is not visible, its
				// alpha is not changed.
				if (contentLayout.a.getVisibility() == 0) {
					contentLayout.a.setAlpha(0.0F);
					contentLayout.a.animate()
							.alpha(1.0F)
							.setDuration(180L)
							.setStartDelay(70L)
							.start();
				}
				break;
			case 2:
				((AnimationCallback) target).onAnimationStarted();
				break;

			default:
				// Kinds 0 and 3 and above do nothing extra when the animation starts.
				super.onAnimationStart(animator);
				break;
		}
	}

}
