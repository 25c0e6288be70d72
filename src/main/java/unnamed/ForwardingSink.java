package unnamed;

/**
 * Passes every sink call straight to delegate; subclasses override single methods.
 */
public abstract class ForwardingSink implements BufferedSink {
    public final BufferedSink delegate;

    public ForwardingSink(BufferedSink delegate) {
        super();
        // A null delegate fails here rather than on a later call.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime subclass name, as in "Name(" followed by the delegate and ")".
        return this.getClass().getSimpleName() + "(" + this.delegate + ')';
    }

    @Override
    public void close() {
        this.delegate.close();
    }
}
