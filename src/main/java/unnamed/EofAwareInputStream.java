/*
 * InputStream wrapper that forwards all calls to a delegate. Its available() reports a large fixed
 * count until a read returns -1, and 0 after that. Every read passes through checkEof; skip and
 * close go straight to the delegate.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class EofAwareInputStream extends InputStream {

    public final InputStream delegate;

    /**
     * Starts at 1073741824 (2^30). It is volatile, so a change made after a read on one thread is
     * seen by available() on another.
     */
    public volatile int available;

    /**
     * Returns the delegate's result unchanged. Only -1 changes state: a read of 7 bytes leaves
     * available as it was, -1 sets it to 0, and nothing sets it back.
     */
    public final int checkEof(int i) {
        if (i == -1) {
            this.available = 0;
        }
        return i;
    }

    @Override
    public int available() {
        return this.available;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public int read() throws IOException {
        return this.checkEof(this.delegate.read());
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping does not pass through checkEof, so reaching the end by skipping leaves
        // available unchanged.
        return this.delegate.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        return this.checkEof(this.delegate.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        return this.checkEof(this.delegate.read(b, off, len));
    }

    public EofAwareInputStream(InputStream inputStream) {
        super();
        Intrinsics.checkNotNullParameter(inputStream, "delegate");
        this.delegate = inputStream;
        this.available = 1073741824;
    }
}
