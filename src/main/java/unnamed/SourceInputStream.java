/*
 * Adapts a buffered source to java.io.InputStream. Reads drain the source's in-memory buffer and
 * refill it from the underlying source, up to 8192 bytes at a time, only when the buffer is empty.
 * available and both read methods throw IOException once the source is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final BufferedInput source;

    public SourceInputStream(final BufferedInput source) {
        super();
        this.source = source;
    }

    public int available() throws IOException {
        if (this.source.closed) {
            throw new IOException("closed");
        }
        // Caps the buffered byte count at Integer.MAX_VALUE, because the buffer size is a long
        // that may not fit in an int.
        return (int)Math.min(this.source.buffer.size, 2147483647L);
    }

    public void close() {
        this.source.close();
    }

    public int read() throws IOException {
        if (this.source.closed) {
            throw new IOException("closed");
        }
        // An underlying read of -1 with an empty buffer means end of stream.
        if (this.source.buffer.size == 0L && this.source.source.read(this.source.buffer, 8192L) == -1L) {
            return -1;
        }
        // Masks the byte to 0..255 so that a byte of -1 comes back as 255, leaving -1 free to
        // signal end of stream.
        return this.source.buffer.readByte() & 0xFF;
    }

    public String toString() {
        return this.source + ".inputStream()";
    }

    public int read(final byte[] data, final int offset, final int byteCount) throws IOException {
        NullChecks.checkParameter(data, "data");
        if (this.source.closed) {
            throw new IOException("closed");
        }
        // Rejects an offset and count that do not fit within the array before anything is read.
        BufferUtil.checkOffsetAndCount(data.length, offset, byteCount);
        if (this.source.buffer.size == 0L && this.source.source.read(this.source.buffer, 8192L) == -1L) {
            return -1;
        }
        return this.source.buffer.read(data, offset, byteCount);
    }
}
