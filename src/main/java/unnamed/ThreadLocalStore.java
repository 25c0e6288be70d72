/*
 * Holds one shared, untyped ThreadLocal, so each thread gets its own slot.
 */
package unnamed;

public abstract class ThreadLocalStore {
  public static final ThreadLocal defaultPlatformThreadRng = new ThreadLocal<>();
}
