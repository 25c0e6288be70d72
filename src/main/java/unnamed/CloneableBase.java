/*
 * Abstract base that gives its subclasses the Cloneable marker and nothing else.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {
}
