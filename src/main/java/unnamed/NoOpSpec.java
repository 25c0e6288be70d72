/*
 * Implements ItemSpec and adds no members of its own.
 */
package unnamed;

public class NoOpSpec implements ItemSpec {
}
