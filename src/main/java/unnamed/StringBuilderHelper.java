/*
 * Builds a StringBuilder of a string, a long and another string; callers can keep appending to it.
 */
package unnamed;

public abstract class StringBuilderHelper {
    public static StringBuilder concat(String s, long l, String s1) {
        return (new StringBuilder()).append(s).append(l).append(s1);
    }
}
