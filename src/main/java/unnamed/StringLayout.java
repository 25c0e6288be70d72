package unnamed;

/**
 * Shared steps of string building: capacities computed from the parts to be appended.
 */
public final class StringLayout {
    private StringLayout() {
    }

    /** The length of text plus extra, the capacity for text and extra more characters. */
    public static int capacity(String text, int extra) {
        return text.length() + extra;
    }

    /** The length of text plus length, the same sum as capacity. */
    public static int addLength(String text, int length) {
        return text.length() + length;
    }

    /** A builder that starts with text. */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
