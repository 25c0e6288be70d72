/*
 * Joins a string, an int and a string into a new StringBuilder.
 */
package unnamed;

public abstract class StringConcat4 {

    public static java.lang.StringBuilder concat(String a, int b, String c) {
        return new java.lang.StringBuilder().append(a).append(b).append(c);
    }
}
