/*
 * Holds one shared ItemFactory, built with argument 1 once when the class loads.
 */
package unnamed;

public abstract class SharedConstants {
    public static final ItemFactory DEFAULT_POOL = new ItemFactory(1);
}
