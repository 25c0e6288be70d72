/*
 * Appends a fragment's string form and then a string to the builder, and returns the builder's
 * whole text.
 */
package unnamed;

public abstract class TextAppender {
    public static String append(StringBuilder sb, BaseFragment base, String str) {
        sb.append(base);
        sb.append(str);
        return sb.toString();
    }
}
