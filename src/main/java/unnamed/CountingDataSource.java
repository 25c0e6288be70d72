/*
 * Pass-through wrapper around another Handler2 that counts bytes read and remembers the uri and
 * response headers of the latest open. open first sets the uri to the request's and clears the
 * headers, delegates, then takes both from upstream, so if upstream.open throws, the request's uri
 * and empty headers remain. bytesTransferred keeps growing across opens and is never reset.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements Handler2 {
    public Uri uri;

    public long bytesTransferred;
    public Map responseHeaders;

    public final Handler2 upstream;

    public CountingDataSource(Handler2 upstream) {
        this.upstream = Objects.requireNonNull(upstream);
        uri = Uri.EMPTY;
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public long open(Jn dataSpec) throws UnsupportedEncodingException, FrameException, Hn, U10, StreamException, WrappedIOException, ChannelException, ResponseException {
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();

        long result = upstream.open(dataSpec);

        // Throws NullPointerException if upstream reports no uri after opening.
        uri = Objects.requireNonNull(getUri());
        responseHeaders = getResponseHeaders();

        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, FrameException, StreamException, BufferException, WrappedIOException, ChannelException, ResponseException {
        int bytesRead = upstream.read(buffer, offset, length);
        // -1 marks end of input and is not counted; reads of 100, 50, then -1 add 150.
        if (bytesRead != -1)
            bytesTransferred += bytesRead;
        return bytesRead;
    }

    @Override
    public void close() throws FrameException, StreamException, BufferException, WrappedIOException, ResponseException {
        upstream.close();
    }

    @Override
    public void addTransferListener(dl0 transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
