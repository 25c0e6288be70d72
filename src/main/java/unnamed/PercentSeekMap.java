/*
 * Maps between playback time and byte position using a percent table. Entry i is the byte
 * position, in 256ths of dataSize, reached at i percent of durationUs, and indexes 0 to 99 are
 * read. getSeekPoints interpolates from time to byte, and getTimeUs interpolates back. Without a
 * table, only the first frame can be reached.
 */
package unnamed;

public final class PercentSeekMap implements PositionSeeker {
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int firstFrameOffset;
    public final long[] table;

    public PercentSeekMap(long j, int i, long j2, long j3, long[] jArr) {
        this.dataStart = j;
        this.firstFrameOffset = i;
        this.durationUs = j2;
        this.table = jArr;
        this.dataSize = j3;
        // A dataSize of -1 also gives a dataEnd of -1; otherwise dataEnd is dataStart plus
        // dataSize.
        this.dataEnd = j3 != -1 ? j + j3 : -1L;
    }

    @Override // unnamed.PositionSeeker
    public final boolean isSeekable() {
        return this.table != null;
    }

    @Override // unnamed.PositionSeeker
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.PositionSeeker
    public final SeekResult getSeekPoints(long j) {
        if (!isSeekable()) {
            // With no table, every request seeks to time 0 at the first frame's byte offset.
            return new SeekResult(new SeekTarget(0L, this.dataStart + this.firstFrameOffset));
        }
        long h = RangeUtils.clamp(j, 0L, this.durationUs);
        // Converts the clamped time to a percent; for example, 2,550,000 us of 10,000,000 gives
        // 25.5.
        double d2 = (h * 100.0d) / this.durationUs;
        double d = 0.0d;
        if (!(d2 <= 0.0d)) {
            if (d2 >= 100.0d) {
                d = 256.0d;
            } else {
                int i = (int) d2;
                long[] jArr = this.table;
                Checks3.checkNotNull(jArr);
                double j2 = jArr[i];
                // Interpolates linearly between entries i and i+1, using 256 (the full data) after
                // entry 99. For example, d2 = 25.5 with table[25] = 60 and table[26] = 64 gives
                // 62.
                d = j2 + ((i == 99 ? 256.0d : jArr[i + 1]) - j2) * (d2 - i);
            }
        }
        // Scales from 256ths to bytes. With d = 62 and a dataSize of 1,024,000, this gives
        // 248,000. The result is then clamped between firstFrameOffset and dataSize - 1.
        long round = Math.round((d / 256.0d) * this.dataSize);
        return new SeekResult(new SeekTarget(h, this.dataStart + RangeUtils.clamp(round, this.firstFrameOffset, this.dataSize - 1)));
    }

    @Override // unnamed.PositionSeeker
    public final long getDataEndPosition() {
        return this.dataEnd;
    }

    @Override // unnamed.PositionSeeker
    public final long getTimeUs(long j) {
        long j2 = j - this.dataStart;
        // Positions at or before the first frame, and all positions when there is no table, map to
        // time 0.
        if (!isSeekable() || j2 <= this.firstFrameOffset) {
            return 0L;
        }
        long[] jArr = this.table;
        Checks3.checkNotNull(jArr);
        // Expresses the offset in 256ths of dataSize; binarySearchFloor then picks the table index
        // d2 to interpolate from.
        double d = (j2 * 256.0d) / this.dataSize;
        int d2 = RangeUtils.binarySearchFloor(jArr, (long) d, true, true);
        long j3 = this.durationUs;
        long j4 = (d2 * j3) / 100;
        long j5 = jArr[d2];
        long j6 = ((d2 + 1) * j3) / 100;
        long j7 = d2 == 99 ? 256L : jArr[d2 + 1];
        // Interpolates time between percent d2 and d2 + 1. When two neighbouring entries are
        // equal, the fraction is set to 0 to avoid dividing by zero.
        return Math.round((j5 == j7 ? 0.0d : (d - j5) / (j7 - j5)) * (j6 - j4)) + j4;
    }
}
