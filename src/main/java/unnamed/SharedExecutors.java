/*
 * Holds one shared TaskScheduler, constructed with 1 when the class initializes.
 */
package unnamed;

public abstract class SharedExecutors {

  public static final TaskScheduler DEFAULT_SCHEDULER = new TaskScheduler(1);
}
