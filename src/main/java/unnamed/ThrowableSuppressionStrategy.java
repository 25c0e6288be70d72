/*
 * Abstract strategy with one operation on two throwables, which subclasses implement as
 * addSuppressed.
 */
package unnamed;

public abstract class ThrowableSuppressionStrategy {
  public ThrowableSuppressionStrategy() {
  }

  public abstract void addSuppressed(Throwable throwable, Throwable exception);
}
