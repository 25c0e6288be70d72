/*
 * Provides one shared instance through a static field created at class load.
 */
package unnamed;

public class SingletonHolder {
   public static SingletonHolder INSTANCE = new SingletonHolder();
}
