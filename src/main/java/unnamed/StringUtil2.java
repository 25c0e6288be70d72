/*
 * Joins two strings with +, so a null argument shows up as the text "null".
 */
package unnamed;

public abstract class StringUtil2 {

    public static String concat(String string1, String string2) {

        return string1 + string2;
    }
}
