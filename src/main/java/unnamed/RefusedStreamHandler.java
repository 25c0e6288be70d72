/*
 * HTTP/2 connection listener that closes every incoming stream with REFUSED_STREAM and no attached
 * exception, so no peer-initiated stream is ever served.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Http2Connection;

public final class RefusedStreamHandler extends Http2Connection.Listener {
    @Override
    public void onStream(Http2Stream httpStream) throws IOException {
        Intrinsics.checkNotNullParameter(httpStream, "stream");
        httpStream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
