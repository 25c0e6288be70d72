/*
 * Wraps an okio Sink so that the first IOException from write, flush or close goes to a callback
 * instead of being thrown. After that, hasFailed turns every later call into a no-op. The flag is
 * shared by all three methods, so a failure in one of them silences the others as well.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.Sink;
import okio.ForwardingSink;
import java.io.IOException;

public class ErrorTrackingSink extends ForwardingSink {
    public boolean hasFailed;
    public final Function1 callback;

    public ErrorTrackingSink(Sink sink, Function1 callback) {
        super(sink);
        this.callback = callback;
    }

    @Override
    public void close() {
        if (this.hasFailed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            // The flag is set before the callback runs, so a callback that calls back into this
            // sink finds it already failed.
            this.hasFailed = true;
            this.callback.invoke(e);
        }
    }

    @Override
    public void flush() {
        if (this.hasFailed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            // Flushes the wrapped sink directly.
            super.delegate().flush();
        } catch (IOException e) {
            this.hasFailed = true;
            this.callback.invoke(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // After a failure, the bytes are still skipped from the source buffer, so it is drained as
        // if the write had gone through.
        if (this.hasFailed) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasFailed = true;
            this.callback.invoke(e);
        }
    }
}
