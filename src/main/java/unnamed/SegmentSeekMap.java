/*
 * A seek map over parallel arrays of segment start times and byte offsets, which always reports
 * itself seekable. getSeekPoints finds the last time at or before the request. It returns that
 * point alone when it matches exactly or is the last entry, and otherwise pairs it with the next
 * entry.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class SegmentSeekMap implements SeekMap {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long dataEnd;

    public SegmentSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataEnd) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // timesUs must be sorted ascending and non-empty, with offsets the same length. A request
        // before the first time falls back to index 0, since stayInBounds is true, and yields that
        // single point.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
        long firstTimeUs = this.timesUs[index];
        SeekPoint seekPoint = new SeekPoint(firstTimeUs, this.offsets[index]);
        // With times 0, 1000 and 2000, a request at 1500 finds index 1 and returns the points at
        // 1000 and 2000; a request at 1000 returns only the point at 1000.
        if (firstTimeUs < timeUs && index != this.timesUs.length - 1) {
            long[] jArr = this.timesUs;
            SeekPoint seekPoint2 = new SeekPoint(jArr[index + 1], this.offsets[index + 1]);
            return new SeekPoints(seekPoint, seekPoint2);
        }
        return new SeekPoints(seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getPositionForTime(long timeUs) {
        return this.timesUs[Util.binarySearchFloor(this.offsets, timeUs, true, true)];
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }
}
