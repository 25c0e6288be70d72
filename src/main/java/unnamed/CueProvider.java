/*
 * Implements a subtitle with exactly one event, at time zero. For kind 0 the cues appear only from
 * time 0 on, while any other kind returns the cues at every time and reports no next event.
 */
package unnamed;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class CueProvider implements Subtitle {
    public final List cues;

    @Override
    public long getEventTime(int cueIndex) {
        switch (kind) {
            case 0:
                // With a single event, index 0 is the only valid argument.
                Assertions.checkArgument(cueIndex == 0);
                return 0L;
            default:
                return 0;
        }

    }

    @Override
    public List getCues(long timeUs) {
        switch (kind) {
            case 0:
                return timeUs >= 0 ? cues : Collections.emptyList();
            default:
                return cues;
        }
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        switch (kind) {
            case 0:
                // A negative time lies before the one event, so its index 0 comes next; from time
                // 0 on there is none, signalled by -1.
                return (timeUs < 0) ? 0 : -1;
            default:
                return -1;
        }
    }

    public final int kind;

    public CueProvider(List cues, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.cues = cues;
                break;
            default:
                this.cues = cues;
                break;
        }
    }
}
