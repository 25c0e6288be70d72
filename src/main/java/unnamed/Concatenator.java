/*
 * Joins two strings around the string form of a fragment.
 */
package unnamed;

public abstract class Concatenator {
    public static String concat(String left, BaseFragment item, String right) {
        return left + item + right;
    }
}
