/*
 * Declares an abstract subclass of BaseCollector that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCollector extends BaseCollector {}
