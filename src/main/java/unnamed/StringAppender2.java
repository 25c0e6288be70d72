/*
 * Appends four strings to the builder in argument order; StringBuilder.append writes a null string
 * as the text null.
 */
package unnamed;

public abstract class StringAppender2 {
    public static void appendAll(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }
}
