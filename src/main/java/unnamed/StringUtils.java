package unnamed;

/**
 * String concatenation helpers (outlined StringBuilder sequences), as the callers use them: three
 * parts joined in order, and a builder finished with a value and a suffix.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
