/*
 * Sample table held as parallel arrays indexed by sample number, with lookups of the nearest entry
 * whose flags have bit 1 set. The constructor requires every array to match timesUs in length and
 * writes into the caller's own flags array.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;

public final class SeekIndex {
    public final int length;
    public final Track format;
    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;

    public SeekIndex(Track format, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, long durationUs)
    {
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        if (flags.length > 0) {
            int lastIndex = flags.length - 1;
            // Set a flag on the final entry
            flags[lastIndex] |= 0x20000000;
        }
    }

    public int indexOfPrecedingKeyframe(long timeUs) {
        // Starts at the last time at or before timeUs (-1 if none) and walks back; e.g. times
        // {0,10,20}, flags {1,0,0}, timeUs 15 gives start 1, result 0.
        for (int index = Util.binarySearchFloor(timesUs, timeUs, true, false); index >= 0; index--) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    public int indexOfNextKeyframe(long timeUs) {
        // Starts at the first time at or after timeUs and walks forward; past the end the loop is
        // skipped and -1 returned.
        for (int index = Util.binarySearchCeil(timesUs, timeUs, true, false); index < timesUs.length; index++) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
