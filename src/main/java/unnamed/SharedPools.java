/*
 * Holds one shared ServiceProvider, built with argument 3 when the class loads.
 */
package unnamed;

public abstract class SharedPools {
  public static final ServiceProvider DEFAULT_POOL = new ServiceProvider(3);
}
