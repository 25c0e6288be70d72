/*
 * An immutable view state pairing a required Prayer with whether the user has prayed; a null
 * prayer throws at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.models.post.prayer.Prayer;

public final class PrayerViewState {
    public final boolean hasPrayed;
    public final Prayer prayer;

    public PrayerViewState(boolean hasPrayed, Prayer prayer) {
        Intrinsics.checkNotNullParameter(prayer, "prayer");
        this.hasPrayed = hasPrayed;
        this.prayer = prayer;
    }

    /**
     * The label in the text reads "PrayerViewModel", not the class name.
     */
    public String toString() {
        boolean hasPrayed = this.hasPrayed;
        Prayer prayer = this.prayer;
        return "PrayerViewModel(hasPrayed=" + hasPrayed + ", prayer=" + prayer + ")";
    }

    /**
     * Computed as prayer hash + 31 × (1 if prayed, else 0); a prayer hash of 10 with hasPrayed
     * true gives 41.
     */
    public int hashCode() {
        int hasPrayed = this.hasPrayed ? 1 : 0;
        return this.prayer.hashCode() + hasPrayed * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrayerViewState)) {
            return false;
        }
        PrayerViewState that = (PrayerViewState) obj;
        return this.hasPrayed == that.hasPrayed && Intrinsics.areEqual(this.prayer, that.prayer);
    }
}
