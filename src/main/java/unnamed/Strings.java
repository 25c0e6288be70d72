/*
 * Concatenates label, index in decimal and count with no separator.
 */
package unnamed;

public abstract class Strings {
    public static String joinWithIndex(String label, int index, String count) {
        return label + index + count;
    }
}
