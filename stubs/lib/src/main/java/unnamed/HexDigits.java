package unnamed;

/** Stands for Okio's internal table of lower-case hexadecimal digits that BufferUtil formats bytes with. */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
