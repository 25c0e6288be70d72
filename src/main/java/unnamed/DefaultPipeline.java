package unnamed;

public class DefaultPipeline extends TransitionSet {
	/**
	 * setOrdering runs before the transitions are added, and they are added in this order.
	 */
	public DefaultPipeline() {
		setOrdering(1);
		addTransition(new FadeTransition(2));
		addTransition(new BoundsTransition());
		addTransition(new FadeTransition(1));
	}
}
