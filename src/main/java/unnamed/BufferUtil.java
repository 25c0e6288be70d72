/*
 * Byte helpers: compare ranges of two arrays, check an offset and count against a size, and format
 * a byte as two hex digits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public abstract class BufferUtil {

    public static final Buffer emptyBuffer = new Buffer();

    public static final boolean rangeEquals(byte[] source, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "");
        for (int i = 0; i < byteCount; ++i) {
            // Stops at the first differing byte; a byteCount of zero or less returns true.
            if (source[i + aOffset] == b[i + bOffset]) continue;
            return false;
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // If either value is negative, the OR is negative. Comparing size - offset avoids
        // overflowing offset + byteCount, e.g. size 10, offset 8, count 3 throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String toHexString(byte value) {
        char[] cArray = new char[2];
        cArray[0] = HexDigits.DIGITS[value >> 4 & 0xF];
        cArray[1] = HexDigits.DIGITS[value & 0xF];
        return new String(cArray);
    }
}
