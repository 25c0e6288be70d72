package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Stands for ExifInterface's package-private SeekableByteOrderedDataInputStream: a stream marked at its start, so reading can go back to any earlier position. */
public class SeekableStream extends PositionedStream {
    public SeekableStream(InputStream input) {
        super(input);
        if (!input.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableStream with stream that does not support mark/reset");
        }
        input.mark(Integer.MAX_VALUE);
    }

    /** Bytes that can be read from the current position without blocking. */
    public long available() throws IOException {
        return input.available();
    }

    /** Moves to the given offset from the start, going back to the start first when it lies behind. */
    public void seek(long target) throws IOException {
        if (position > target) {
            position = 0;
            input.reset();
            input.mark(Integer.MAX_VALUE);
        }
        long remaining = target - position;
        while (remaining > 0) {
            long skipped = input.skip(remaining);
            if (skipped <= 0) {
                throw new IOException("Couldn't seek up to the target position");
            }
            remaining -= skipped;
            position += skipped;
        }
    }
}
