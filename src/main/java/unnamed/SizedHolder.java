package unnamed;

/**
 * Pairs the flag bits given to BitFlags with the wrapped delegate.
 */
public final class SizedHolder extends BitFlags {
    public final ByteBufferHolder delegate;

    public SizedHolder(final int flags, final ByteBufferHolder delegate) {
        super(flags);
        this.delegate = delegate;
    }
}
