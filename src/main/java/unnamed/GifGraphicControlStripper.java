/*
 * Filters a GIF byte stream through a lookahead Buffer. Each read fills the buffer to the
 * requested size. It then repeatedly finds the next extension marker, forwards everything up to
 * and including it, and rewrites the delay that follows when it is below 2. Remaining bytes are
 * forwarded up to the requested count.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ByteString;
import okio.ForwardingSource;
import okio.Source;

/**
 * Source that passes GIF data through and rewrites the delay of every
 * Graphic Control Extension (21 F9 04) whose delay is too short.
 */
public final class GifGraphicControlStripper extends ForwardingSource {

    @Deprecated
    public static final ByteString GRAPHIC_CONTROL_EXTENSION = ByteString.Companion.decodeHex("0021F904");

    /**
     * Holds bytes read from upstream but not yet passed to a sink; the indices used in read are
     * relative to its head.
     */
    public final Buffer buffer = new Buffer();

    public GifGraphicControlStripper(Source source) {
        super(source);
    }

    /**
     * Tops the buffer up to byteCount bytes. Returns true when enough bytes were already buffered
     * or when the upstream read returned the whole shortfall; for example, 3 buffered and 8 wanted
     * reads 5.
     */
    public final boolean request(long byteCount) throws IOException {
        if (buffer.size() >= byteCount) {
            return true;
        }
        long toRead = byteCount - buffer.size();
        return super.read(buffer, toRead) == toRead;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        request(byteCount);
        // An empty buffer after the fill means upstream is exhausted; a zero-byte request still
        // returns 0 rather than end of stream.
        if (buffer.size() == 0L) {
            return byteCount == 0L ? 0L : -1L;
        }

        long bytesReading = 0L;
        while (true) {
            final ByteString extensionStart = GRAPHIC_CONTROL_EXTENSION;
            long pos = -1;
            do {
                // Finds the marker's first byte and confirms the whole marker with rangeEquals;
                // after a partial match the search resumes one position later.
                pos = buffer.indexOf(extensionStart.getByte(0), pos + 1L, Long.MAX_VALUE);
            }
            while (pos != -1L && (!request(extensionStart.size()) || buffer.rangeEquals(pos, extensionStart) == false));

            if (pos == -1L) {
                break;
            }

            // Pass through everything up to and including the marker
            long toWrite = pos + 4L;
            final long write = buffer.read(sink, toWrite);
            bytesReading += write < 0L ? 0L : write;

            // A delay below 2 is replaced with a delay of 10
            if (request(5L) && buffer.getByte(4L) == 0 && buffer.getByte(2L) == 0 && (buffer.getByte(1L) & 0xFF) < 2) {
                // After the marker, the buffer holds the packed byte, then the two-byte
                // little-endian delay, then a terminator at index 4. The packed byte is kept, the
                // delay is written as 10, 0, and the three original bytes are skipped.
                sink.writeByte(buffer.getByte(0L));
                sink.writeByte(10);
                sink.writeByte(0);
                buffer.skip(3L);
            }
        }
        if (bytesReading < byteCount) {
            final long amountToWrite = buffer.read(sink, byteCount - bytesReading);
            bytesReading += amountToWrite < 0L ? 0L : amountToWrite;
        }
        // When no bytes were forwarded, the result is reported as end of stream.
        return bytesReading != 0L ? bytesReading : -1L;
    }
}
