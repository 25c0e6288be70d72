package unnamed;

/**
 * A DecoderBuffer whose only addition is the timestampUs field.
 */
public final class TimestampHolder extends DecoderBuffer {
    public long timestampUs;

    public TimestampHolder() {
        super(1);
    }
}
