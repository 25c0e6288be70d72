package unnamed;

/**
 * Looks up a single instance by class. Results are always typed as TagCache.
 */
public interface ServiceLocator {
  /**
   * Gets the instance for the given class.
   *
   * @param clazz the class to look up
   * @return the instance
   */
  TagCache locate(Class clazz);
}
