/*
 * An IllegalStateException subclass carrying a message and cause; DEFAULT_VALUE is always zero.
 */
package unnamed;

public final class CalendarStateException extends IllegalStateException {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public CalendarStateException(String s, Throwable e) {
    super(s, e);
  }
}
