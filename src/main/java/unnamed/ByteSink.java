/*
 * Sink contract: write byteCount bytes from an okio Buffer, expose a Timeout, flush and close.
 */
package unnamed;

import okio.Timeout;
import okio.Buffer;
import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {

    void write(Buffer source, long byteCount);

    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();
}
