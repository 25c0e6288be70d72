/*
 * Holds a value with a timeline, returning the timeline as first and the value as second; the
 * timeline field can be reassigned.
 */
package unnamed;
import com.google.android.exoplayer2.Timeline;

public final class ObjectPair implements Pair2 {
    public final Object value;
    public Timeline timeline;

    public ObjectPair(Object value, Timeline timeline) {
        this.value = value;
        this.timeline = timeline;
    }

    @Override
    public Timeline first() {
        return this.timeline;
    }

    @Override
    public Object second() {
        return this.value;
    }
}
