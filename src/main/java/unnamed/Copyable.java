/*
 * Marker interface that only extends Cloneable and adds no members.
 */
package unnamed;

public interface Copyable extends Cloneable {}
