package unnamed;

/**
 * String concatenation helper (an outlined StringBuilder sequence) of the rich-text HTML writer:
 * the parts in order, a null part written as "null".
 */
public final class MessageBuilder4 {
    private MessageBuilder4() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
