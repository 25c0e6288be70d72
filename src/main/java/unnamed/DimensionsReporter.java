/*
 * Registers the left, right, top, bottom and center nodes of the measured node with the given
 * equation system when constructed.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class DimensionsReporter {
	public DimensionsReporter(ResolutionContext context, QueueNode measure, EquationSystem widget, int orientation) {
		new WeakReference<>(measure);
		EquationSystem system = widget;
		// the values read here are not kept
		system.add(measure.leftNode);
		system.add(measure.rightNode);
		system.add(measure.topNode);
		system.add(measure.bottomNode);
		system.add(measure.centerNode);
	}
}
