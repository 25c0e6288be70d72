/*
 * Byte string over an array that exposes only the first length bytes, starting at offset 0.
 */
package unnamed;

public final class BoundedByteString extends ArrayByteString {
    public final int length;

    public BoundedByteString(final byte[] bytes, final int n) {
        super(bytes);
        ByteStrings.checkRange(0, n, bytes.length);
        this.length = n;
    }

    @Override
    public final byte byteAt(final int n) {
        final int n2 = this.length;
        // The OR is negative when either n or length-(n+1) is negative, so one test checks 0 <= n
        // < length. For example, with length 4, n=4 gives -1 and falls through to the errors.
        if (((n2 - (n + 1) | n) >= 0)) {
            return this.bytes[n];
        }
        if (n < 0) {
            throw new ArrayIndexOutOfBoundsException(StringFormatter.format(22, "Index < 0: ", n));
        }
        throw new ArrayIndexOutOfBoundsException(MessageFormatter.format(40, "Index > length: ", n, ", ", n2));
    }

    @Override
    public final byte unsafeByteAt(final int n) {
        return this.bytes[n];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int offset() {
        return 0;
    }
}
