/*
 * Reads an okio Buffer as an InputStream, consuming bytes from the buffer as they are read; close
 * leaves the buffer untouched.
 */
package unnamed;

import okio.Buffer;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final Buffer source;

    public BufferInputStream(Buffer source) {
        super();
        this.source = source;
    }

    @Override
    public int available() {
        return (int) Math.min(source.size(), Integer.MAX_VALUE);
    }

    @Override
    public void close() {
    }

    @Override
    public int read() throws java.io.IOException {
        Buffer buffer = source;
        // Masking to 0..255 makes a 0xFF byte read as 255 rather than -1, which would signal end
        // of stream.
        return buffer.size() > 0L ? buffer.readByte() & 0xFF : -1;
    }

    @Override
    public String toString() {
        return source + ".inputStream()";
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        return source.read(sink, offset, byteCount);
    }
}
