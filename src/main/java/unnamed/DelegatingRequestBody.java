/*
 * OkHttp request body that either sends a fixed okio ByteString (mode 0) or forwards length and
 * writing to another RequestBody (mode 1). The constructor that is used sets the mode, and
 * contentType returns the MediaType given to that constructor in both modes.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;
import okio.BufferedSink;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DelegatingRequestBody extends RequestBody {
    // 0 wraps a byte string, 1 delegates to another body
    public final int mode;
    public final Object body;
    public final MediaType mediaType;

    public DelegatingRequestBody(ByteString byteString, MediaType mediaType) {
        this.mode = 0;
        this.body = byteString;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() throws IOException {
        switch (mode) {
            case 0:
                // The size is known up front: the byte count of the wrapped string.
                return ((ByteString) this.body).size();
            default:
                return ((RequestBody) this.body).contentLength();
        }
    }

    @Override
    public MediaType contentType() {
        switch (mode) {
            case 0:
                return this.mediaType;
            default:
                // The wrapped body's own content type is not consulted.
                return this.mediaType;
        }
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        switch (mode) {
            case 0:
                // Fails fast on a null sink before writing.
                Intrinsics.checkNotNullParameter(bufferedSink, "sink");
                bufferedSink.write((ByteString) this.body);
                return;
            default:
                ((RequestBody) this.body).writeTo(bufferedSink);
                return;
        }
    }

    public DelegatingRequestBody(RequestBody delegate, MediaType mediaType) {
        this.mode = 1;
        this.body = delegate;
        this.mediaType = mediaType;
    }
}
