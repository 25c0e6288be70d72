/*
 * Cursor that keeps either a list of items or a byte buffer in one untyped field, with position as
 * the shared offset. List iteration and variable-length integer reading each cast items to their
 * own backing type, so each instance serves only one of the two uses.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.NoSuchElementException;

public class ListCursor {
    public Object items;
    public int position;

    public ListCursor(byte[] bytes, int offset) {
        this.items = bytes;
        this.position = offset;
    }

    /**
     * Only byteNum 2 allocates the eight-byte buffer; any other value leaves items null, and
     * readVarInt needs that buffer.
     */
    public ListCursor(int byteNum, UnusedTag tag) {
        if(byteNum != 2) {
            return;
        }
        this.items = new ByteBufferHolder(8);
    }

    public ListCursor(List listItems) {
        this.items = listItems;
    }

    public boolean hasNext() {
        return position < ((List) items).size();
    }

    public ListItem next() {
        if(!hasNext()) {
            throw new NoSuchElementException();
        }

        return (ListItem) ((List) items).get(position++);
    }

    // Reads a variable-length integer whose byte count is given by the leading zero bits of its first byte
    public long readVarInt(DataReader input) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        byte[] bytes = ((ByteBufferHolder)items).bytes;
        int i = 0;
        input.peekFully(bytes, 0, 1);
        int firstByte = ((ByteBufferHolder)items).bytes[0] & 0xFF;
        // A zero first byte carries no length marker, so it yields Long.MIN_VALUE and leaves
        // position unchanged.
        if(firstByte == 0) {
            return Long.MIN_VALUE;
        }

        int mask = 128;
        int extraBytes = 0;
        // Example: first byte 0x41 fails the 0x80 test, so mask shifts to 0x40 and extraBytes
        // becomes 1; the marker bit is then cleared, leaving 1.
        while((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        long value = firstByte & ~mask;
        input.peekFully(((ByteBufferHolder)items).bytes, 1, extraBytes);
        // Each extra byte is appended big-endian: with value 1 and a next byte of 0x02, value
        // becomes 2 + (1 << 8) = 258.
        while(i < extraBytes) {
            byte[] buffer = ((ByteBufferHolder)items).bytes;
            i++;
            value = (buffer[i] & 0xFF) + (value << 8);
        }

        // Advances by the full encoded length, one marker byte plus the extra bytes, so 2 in the
        // example above.
        this.position = extraBytes + 1 + this.position;
        return value;
    }
}
