/*
 * Subtitle timeline that answers which cues are active at a time and when the next event occurs.
 * Each method switches on type. Type 1 holds a SubtitleCue array parallel to a long array of event
 * times, giving at most one cue per time. Type 0 holds a List of cue lists parallel to a List of
 * Long times. The binary searches need the times sorted ascending.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SubtitleCueTimeline implements CueSource {

    /**
     * values and times are Object so they can hold either form; type decides which cast is valid.
     */
    public final Object values;
    public final Object times;
    public final int type;

    public SubtitleCueTimeline(SubtitleCue[] cues, long[] eventTimes) {
        this.type = 1;
        this.values = cues;
        this.times = eventTimes;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int result = -1;
        switch (this.type) {
            case 0:
                List list = (List) this.times;
                Long boxedTime = timeUs;
                int apiLevel = MediaUtil.API_LEVEL;
                int index = Collections.binarySearch(list, boxedTime);
                if (index < 0) {
                    // When there is no exact match, binarySearch returns -(insertion point) - 1,
                    // and XOR with -1 recovers the insertion point. Example: with times [0, 100,
                    // 200] and timeUs 150, the search gives -3 and -3 ^ -1 = 2.
                    index ^= -1;
                } else {
                    // Step past every event at the same time.
                    int size = list.size();
                    // Example: with times [0, 100, 100, 200] and timeUs 100, the search may land
                    // on 1 or 2, and next ends at 3.
                    int next = index + 1;
                    while (next < size && ((Comparable) list.get(next)).compareTo(boxedTime) == 0) {
                        next++;
                    }
                    index = next;
                }
                // An index equal to the size means no later event exists, which is reported as -1.
                if (index < ((List) this.times).size()) {
                    return index;
                }
                return -1;
            default:
                long[] eventTimes = (long[]) this.times;
                int nextIndex = MediaUtil.binarySearchCeil(eventTimes, timeUs, false, false);
                // The search result counts only when it falls inside the array; otherwise -1 is
                // returned.
                if (nextIndex < ((long[]) this.times).length) {
                    result = nextIndex;
                }
                return result;
        }
    }

    @Override
    public List getCues(long timeUs) {
        switch (this.type) {
            case 0:
                List list = (List) this.times;
                Long boxedTime = timeUs;
                int apiLevel = MediaUtil.API_LEVEL;
                int binarySearch = Collections.binarySearch(list, boxedTime);
                int cueIndex;
                if (binarySearch < 0) {
                    // When there is no exact match, -(result + 2) is the insertion point minus
                    // one, the last time below timeUs. Example: with [0, 100, 200] and timeUs 150
                    // the search gives -3, so cueIndex is 1. A timeUs before 0 gives -1, which
                    // yields an empty list.
                    cueIndex = -(binarySearch + 2);
                } else {
                    // Walk back to the first event at the same time.
                    while (--binarySearch >= 0 && ((Comparable) list.get(binarySearch)).compareTo(boxedTime) == 0) {
                    }
                    // The loop stops one before the first equal time, so adding 1 lands on it.
                    cueIndex = binarySearch + 1;
                }
                if (cueIndex == -1) {
                    return Collections.emptyList();
                }
                // The cue list at cueIndex is returned as stored, not copied.
                return (List) ((List) this.values).get(cueIndex);
            default:
                long[] eventTimes = (long[]) this.times;
                int floorIndex = MediaUtil.binarySearchFloor(eventTimes, timeUs, true, false);
                // A -1 search result returns no cues.
                if (floorIndex != -1) {
                    SubtitleCue[] cues = (SubtitleCue[]) this.values;
                    // SubtitleCue.EMPTY marks a gap, which returns an empty list instead of a cue.
                    if (cues[floorIndex] != SubtitleCue.EMPTY) {
                        return Collections.singletonList(cues[floorIndex]);
                    }
                }
                return Collections.emptyList();
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (this.type) {
            case 0:
                return ((List) this.times).size();
            default:
                return ((long[]) this.times).length;
        }
    }

    /**
     * In this form, cueLists.get(i) holds the cues that apply from eventTimes.get(i) onward.
     */
    public SubtitleCueTimeline(List cueLists, List eventTimes) {
        this.type = 0;
        this.values = cueLists;
        this.times = eventTimes;
    }

    @Override
    public long getEventTime(int i) {
        switch (this.type) {
            case 0:
                boolean inRange = true;
                boolean nonNegative = i >= 0;
                // Both checks together require 0 <= i < size; an index outside that range fails
                // checkArgument.
                ArgumentChecks.checkArgument(nonNegative);
                if (i >= ((List) this.times).size()) {
                    inRange = false;
                }
                ArgumentChecks.checkArgument(inRange);
                return (Long) ((List) this.times).get(i);
            default:
                boolean indexNonNegative = i >= 0;
                ArgumentChecks.checkArgument(indexNonNegative);
                boolean indexInRange = true;
                if (i >= ((long[]) this.times).length) {
                    indexInRange = false;
                }
                ArgumentChecks.checkArgument(indexInRange);
                return ((long[]) this.times)[i];
        }
    }
}
