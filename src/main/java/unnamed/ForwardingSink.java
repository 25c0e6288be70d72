/*
 * Okio Sink that passes each write, flush, timeout query and close straight to a delegate, leaving
 * subclasses to override the calls they intercept. Only the constructor and write check their
 * arguments for null. toString shows the runtime subclass name around the delegate, as in
 * MySink(delegateText).
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;
import okio.Buffer;
import okio.Sink;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" + this.delegate + ')';
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
