/*
 * Appends a number and then a suffix to the caller's builder, which is modified in place, and
 * returns the builder's entire contents. Example: a builder holding "x=" with 5 and "px" returns
 * "x=5px".
 */
package unnamed;

public abstract class TextBuilder {

    public static String appendToString(StringBuilder stringBuilder, int number,
                                        String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
