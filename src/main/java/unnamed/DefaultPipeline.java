/*
 * Plays a fade-out, a bounds change and then a fade-in one after another, because ordering 1 is
 * sequential.
 */
package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class DefaultPipeline extends TransitionSet {
	public DefaultPipeline() {
		setOrdering(1);
		addTransition(new Fade(2));
		addTransition(new ChangeBounds());
		addTransition(new Fade(1));
	}
}
