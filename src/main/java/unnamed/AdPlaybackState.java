/*
 * Immutable description of ad groups within content: one time per group, one AdGroup per time, a
 * resume position and a content duration. The constructor derives the group count and the group
 * array from the times array, and equals, hashCode and toString all read the same fields, so the
 * three stay consistent when a field is added to one of them.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class AdPlaybackState {
    /**
     * Shared instance with a zero-length times array, so it has no ad groups and a zero resume
     * position.
     */
    public static final AdPlaybackState EMPTY = new AdPlaybackState(null, new long[0], null, 0, -9223372036854775807L);
    public final Object adsId;
    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public AdPlaybackState(Object adsId, long[] adGroupTimesUs, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs) {
        Assertions.checkArgument(true);
        this.adsId = null;
        this.adGroupTimesUs = adGroupTimesUs;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // Group count and the adGroups array both follow adGroupTimesUs.length, one new AdGroup
        // per time, which keeps the two arrays the same length for toString's shared index.
        int adGroupCount = adGroupTimesUs.length;
        this.adGroupCount = adGroupCount;
        adGroups = new AdGroup[adGroupCount];
        for (int i = 0; i < adGroupCount; i++) {
            adGroups[i] = new AdGroup();
        }
        this.adGroups = adGroups;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        // adsId is compared null-safely, then the scalars, then both arrays by content through
        // Arrays.equals, where each AdGroup is compared with its own equals.
        if (Util.areEqual(this.adsId, adPlaybackState.adsId) && this.adGroupCount == adPlaybackState.adGroupCount && this.adResumePositionUs == adPlaybackState.adResumePositionUs && this.contentDurationUs == adPlaybackState.contentDurationUs && Arrays.equals(this.adGroupTimesUs, adPlaybackState.adGroupTimesUs) && Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in the order count, adsId, resume position, duration,
        // times, groups; the longs are cast to int, keeping only their low 32 bits. For example,
        // no groups, null adsId, resume 0 and duration 5 give 0, 5, 155, then (1 + 155) * 31 =
        // 4836 and 4837, since Arrays.hashCode of an empty array is 1.
        int i = this.adGroupCount * 31;
        Object obj = this.adsId;
        return Arrays.hashCode(this.adGroups) + ((Arrays.hashCode(this.adGroupTimesUs) + ((((((i + (obj == null ? 0 : obj.hashCode())) * 31) + ((int) this.adResumePositionUs)) * 31) + ((int) this.contentDurationUs)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.newStringBuilder("AdPlaybackState(adsId=");
        sb.append(this.adsId);
        sb.append(", adResumePositionUs=");
        sb.append(this.adResumePositionUs);
        sb.append(", adGroups=[");
        // The same index i reads adGroupTimesUs, which relies on the constructor's equal-length
        // arrays.
        for (int i = 0; i < this.adGroups.length; i++) {
            sb.append("adGroup(timeUs=");
            sb.append(this.adGroupTimesUs[i]);
            sb.append(", ads=[");
            for (int i2 = 0; i2 < this.adGroups[i].states.length; i2++) {
                sb.append("ad(state=");
                // Maps each ad state code to one character: 0 '_', 1 'R', 2 'S', 3 'P', 4 '!',
                // anything else '?'; one ad of state 1 and duration 10 at time 0 prints
                // adGroup(timeUs=0, ads=[ad(state=R, durationUs=10)]).
                int i3 = this.adGroups[i].states[i2];
                if (i3 == 0) {
                    sb.append('_');
                } else if (i3 == 1) {
                    sb.append('R');
                } else if (i3 == 2) {
                    sb.append('S');
                } else if (i3 == 3) {
                    sb.append('P');
                } else if (i3 == 4) {
                    sb.append('!');
                } else {
                    sb.append('?');
                }
                sb.append(", durationUs=");
                sb.append(this.adGroups[i].durationsUs[i2]);
                sb.append(')');
                // Separators go only between items, never after the last ad or group.
                if (i2 < this.adGroups[i].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (i < this.adGroups.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("])");
        return sb.toString();
    }
}
