/*
 * Track selection whose constructor only checks its timing arguments, and whose enable, disable
 * and speed callbacks do nothing. The static helper spreads a bandwidth total out to a list of
 * listeners.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public class AdaptiveTrackSelection extends TrackSelectionBase {
    public AdaptiveTrackSelection(MediaTrackGroup trackGroup, int[] iArr, int i, BandwidthSource bandwidthSource, long j, long j2, long j3, float f, float f2, List<Item> list, ConfigProvider configProvider) {
        super(trackGroup, iArr, i);
        // When j3 is below j, only a warning is logged; the constructor keeps neither value.
        if (j3 < j) {
            Log.w("AdaptiveTrackSelection", "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
        }
        ListCopies.copyOf(list);
    }

    /**
     * Sums every entry of jArr, then gives each non-null item a BandwidthSample holding that total
     * and the entry at the item's index. For example, jArr {100, 300} yields samples (400, 100)
     * and (400, 300). jArr needs at least list.size() entries, or the indexing throws.
     */
    public static void notifyBandwidthSamples(List<Item> list, long[] jArr) {
        int i;
        long j = 0;
        for (i = 0; i < jArr.length; i++) {
            j += jArr[i];
        }
        for (i = 0; i < list.size(); i++) {
            Item item = (Item) list.get(i);
            if (item != null) {
                item.accept(new BandwidthSample(j, jArr[i]));
            }
        }
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public void onPlaybackSpeedChanged(float f) {
    }
}
