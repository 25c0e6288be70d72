/*
 * Holds one ServiceProvider, built with argument 4 at class load.
 */
package unnamed;

public abstract class ObjectPools {
   public static final ServiceProvider sharedPool = new ServiceProvider(4);
}
