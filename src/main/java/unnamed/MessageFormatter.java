package unnamed;

/**
 * String concatenation helper (an outlined StringBuilder sequence): appends the parts in order to
 * the given, presized builder and returns the text.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String format(int capacity, Object... parts) {
        return format(new StringBuilder(capacity), parts);
    }
}
