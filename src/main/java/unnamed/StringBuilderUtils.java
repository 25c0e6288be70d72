/*
 * Appends a prefix, a long number and a suffix to the builder, in that order.
 */
package unnamed;

public abstract class StringBuilderUtils {
    public static void appendWithNumber(StringBuilder builder, String stringBefore, long number, String stringAfter) {
        builder.append (stringBefore);
        builder.append (number);
        builder.append (stringAfter);
    }
}
