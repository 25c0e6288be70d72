/*
 * Interface for objects that report whether they have finished.
 */
package unnamed;

public interface Finishable {
	boolean isFinished();
}
