/*
 * Walks a ByteString one position at a time, from index 0 up to the size read at construction.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends AbstractByteIterator {
    public int i = 0;
    public final int limit;

    public final ByteString bytes;

    public ByteStringIterator(ByteString byteString) {
        this.bytes = byteString;
        // The size is captured once, and every nextByte checks against it.
        limit = byteString.size();
    }

    @Override public final boolean hasNext() {
        return i < limit;
    }

    @Override public final byte nextByte() {
        int j = i;
        // Past the end, for example i == 3 with size 3, this throws instead of reading.
        if (j >= limit) {
            throw new NoSuchElementException();
        }
        i = j + 1;
        return bytes.b(j);
    }
}
