package unnamed;

/**
 * Shared step of message building: appends a value and a suffix to a started builder.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** builder's text, then value, then suffix. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
