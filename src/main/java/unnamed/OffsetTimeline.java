/*
 * Event timeline that shifts every time of a source TimedEventList by offsetUs. Reported times
 * have the offset added. Query times have it subtracted before they are passed to the source.
 * Every method needs init to have set source first; until then each throws NullPointerException.
 * Example: with offset 1,000,000 µs, a source event at 500,000 µs is reported at 1,500,000 µs.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class OffsetTimeline extends TimelineBase implements TimedEventList {
    public long offsetUs;
    public TimedEventList source;

    @Override
    public long getTimeUs(int index) {
        TimedEventList source = this.source;
        Objects.requireNonNull(source);
        return offsetUs + source.getTimeUs(index);
    }

    @Override
    public int size() {
        TimedEventList source = this.source;
        Objects.requireNonNull(source);
        return source.size();
    }

    @Override
    public List getSegments(long timeUs) {
        TimedEventList source = this.source;
        Objects.requireNonNull(source);
        // Moves the query back into source time. Asking for 1,500,000 µs with offset 1,000,000 µs
        // looks up 500,000 µs.
        return source.getSegments(timeUs - offsetUs);
    }

    @Override
    public int indexOf(long timeUs) {
        TimedEventList source = this.source;
        Objects.requireNonNull(source);
        return source.indexOf(timeUs - offsetUs);
    }

    public void init(long durationUs, TimedEventList source, long offsetUs) {
        super.durationUs = durationUs;
        this.source = source;
        // Long.MAX_VALUE means no explicit offset, and the duration is used instead.
        this.offsetUs = (offsetUs != Long.MAX_VALUE) ? offsetUs : durationUs;
    }
}
