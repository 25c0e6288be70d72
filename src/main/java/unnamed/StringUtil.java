/*
 * Joins three strings, in order, into a new StringBuilder that callers can keep appending to; a
 * null argument appears as the text null.
 */
package unnamed;

public abstract class StringUtil {
    public static StringBuilder concat(String s5, String s6, String s7) {
        return new StringBuilder().append(s5).append(s6).append(s7);
    }
}
