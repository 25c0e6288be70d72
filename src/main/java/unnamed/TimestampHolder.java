package unnamed;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A DecoderInputBuffer whose only addition is the timestampUs field.
 */
public final class TimestampHolder extends DecoderInputBuffer {
    public long timestampUs;

    public TimestampHolder() {
        super(1);
    }
}
