/*
 * Pairs the flags kept by BitFlags with a byte array delegate and adds no logic.
 */
package unnamed;

public final class SizedHolder extends BitFlags {
    public final com.google.android.exoplayer2.util.ParsableByteArray delegate;

    public SizedHolder(final int flags, final com.google.android.exoplayer2.util.ParsableByteArray delegate) {
        super(flags);
        this.delegate = delegate;
    }
}
