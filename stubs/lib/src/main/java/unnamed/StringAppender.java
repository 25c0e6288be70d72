package unnamed;

/** Stands for the string-concatenation helper that R8 outlined in the ConstraintLayout copies. */
public final class StringAppender {
    private StringAppender() {
    }

    /** A builder holding first followed by second, to append more to. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
