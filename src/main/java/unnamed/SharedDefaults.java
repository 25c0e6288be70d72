/*
 * Holds FLAG_KEY, created once by LazyFactory.create from FlagDefaults.DEFAULT.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final FlagKey FLAG_KEY = LazyFactory.create(FlagDefaults.DEFAULT);
}
