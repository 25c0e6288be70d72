/*
 * Provides one shared ServiceProvider, built with argument 0 at class load.
 */
package unnamed;

public abstract class Defaults3 {
   public static final ServiceProvider DEFAULT;


   static {
      DEFAULT = new ServiceProvider(0);
   }
}
