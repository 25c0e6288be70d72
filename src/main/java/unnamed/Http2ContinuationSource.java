/*
 * Okio source that reads an HTTP/2 header block split across CONTINUATION frames. It returns bytes
 * from the current frame until left reaches zero. It then skips that frame's padding and parses
 * the next frame header, which must have type 9 and the same stream id. Reading ends once a frame
 * with flag 4 (END_HEADERS) has been used up. The fields start at zero, so unless they are set
 * first, the first read parses a frame header at once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.Http2Reader;
import okhttp3.internal.http2.Http2;
import okhttp3.internal.Util;
import okio.ByteString;
import okio.Buffer;
import okio.Timeout;
import okio.BufferedSource;
import okio.Source;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource
        implements Source {
    public int flags;
    /**
     * Bytes of the current frame's payload that have not been returned yet.
     */
    public int left;
    /**
     * Payload length of the last parsed frame; it is used only in the log line.
     */
    public int length;
    /**
     * Padding to skip after the current payload; it goes back to zero once skipped.
     */
    public int padding;
    public final BufferedSource source;
    public int streamId;

    public Http2ContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public long read(Buffer buffer2, long l) {
        try {
            Intrinsics.checkNotNullParameter((Object) buffer2, "sink");
            // Loops so that empty continuation frames are passed over until one has payload or
            // ends the block.
            while (this.left == 0) {
                this.source.skip((long) this.padding);
                this.padding = 0;
                // Flag 4 is END_HEADERS; if the finished frame carried it, the header block is
                // complete.
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                // Keeps the previous stream id so the next frame can be checked against it.
                int n = this.streamId;
                // A frame header is a 24-bit length, an 8-bit type and 8-bit flags, followed by a
                // 31-bit stream id.
                this.length = this.left = Util.readMedium(this.source);
                int n2 = this.source.readByte() & 255;
                this.flags = this.source.readByte() & 255;
                ByteString preface = Http2.CONNECTION_PREFACE;
                if (Http2Reader.Companion.getLogger().isLoggable(Level.FINE)) {
                    Logger logger = Http2Reader.Companion.getLogger();
                    // The log line is written before the new stream id is read, so it shows the
                    // previous id.
                    logger.fine(Http2.INSTANCE.frameLog(true, this.streamId, this.length, n2, this.flags));
                }
                // Clears the reserved high bit of the stream id.
                this.streamId = this.source.readInt() & Integer.MAX_VALUE;
                if (n2 != 9) {
                    throw new IOException(n2 + " != TYPE_CONTINUATION");
                }
                if (this.streamId == n) continue;
                throw new IOException("TYPE_CONTINUATION streamId changed");
            }
            // Never reads past the current frame: a request for 8192 bytes with left at 100 reads
            // at most 100.
            if ((l = this.source.read(buffer2, Math.min(l, (long) this.left))) == -1L) {
                return -1L;
            }
            this.left = (int) ((long) this.left - l);
            return l;
        } catch (Throwable thrown) {
            // Rethrows any failure, including IOException, even though read declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
