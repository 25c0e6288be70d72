/*
 * Collects the bytes of one selected unit type into a growable array whose first three bytes are a
 * reserved prefix, with byte 2 set to 1 at construction. A caller selects a type and appends data
 * while active. It then either skips, which trims the tail and marks the buffer as discarding, or
 * resets.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class ChunkBuffer {
    public byte[] buffer;
    public boolean discarding;
    public final int expectedType;
    public boolean active;
    public int offset;

    public ChunkBuffer(int type, int initialCapacity) {
        this.expectedType = type;
        // The three extra bytes hold the prefix; select keeps it by starting offset at 3.
        buffer = new byte[initialCapacity + 3];
        buffer[2] = 1;
    }

    public void append(byte[] data, int offset, int limit) {
        if (!active) {
            return;
        }

        int readLength = limit - offset;
        if (buffer.length < this.offset + readLength) {
            // Grows to twice the needed size, e.g. offset 10 plus 6 new bytes gives a length of
            // 32, so repeated appends rarely copy.
            buffer = Arrays.copyOf(buffer, (this.offset + readLength) * 2);
        }
        System.arraycopy(data, offset, buffer, this.offset, readLength);
        this.offset += readLength;
    }

    public boolean skip(int bytesSkipped) {
        if (!active) {
            return false;
        }
        // offset drops by bytesSkipped, so the last bytes already appended are excluded from the
        // collected length.
        offset -= bytesSkipped;
        active = false;
        discarding = true;
        return true;
    }

    public void reset() {
        active = false;
        discarding = false;
    }

    public void select(int type) {
        Assertions.checkState(!active);
        // A non-matching type leaves the buffer inactive, so later appends are ignored until a
        // matching select.
        active = this.expectedType == type;
        if (active) {
            offset = 3;
            discarding = false;
        }
    }
}
