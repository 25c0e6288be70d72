/*
 * Shifts a string's hashCode by offset, then scales it; int overflow wraps.
 */
package unnamed;

public abstract class HashUtil {
   public static int hash(String text, int offset, int multiplier) {
      return (text.hashCode() + offset) * multiplier;
   }
}
