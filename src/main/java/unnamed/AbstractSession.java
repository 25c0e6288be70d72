/*
 * Abstract base type that implements SessionDelegate and adds no members of its own.
 */
package unnamed;

public abstract class AbstractSession implements SessionDelegate {
  
}
