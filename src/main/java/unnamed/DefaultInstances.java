/*
 * Holds one shared DefaultInstance, built with argument 0.
 */
package unnamed;

public abstract class DefaultInstances {

    public static final DefaultInstance INSTANCE = new DefaultInstance(0);
}
