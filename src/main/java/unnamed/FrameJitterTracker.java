/*
 * Judges whether timestamps fed in order arrive at a steady spacing. The first interval is the
 * reference, and a rolling window of 15 slots counts recent intervals that stray from it. reset
 * clears the counters so that the next timestamps set a new start and a new reference.
 */
package unnamed;

import java.util.Arrays;

public final class FrameJitterTracker {
    public long intervalSum;
    public long lastInterval;
    /**
     * One slot per sample position modulo 15, set to true when that sample's interval deviated.
     * unstableCount always equals the number of true slots.
     */
    public final boolean[] jitterWindow = new boolean[15];
    public long lastTimestamp;
    public long sampleCount;
    public long startTime;
    public long intervalCount;
    public int unstableCount;

    public final void addTimestamp(long timestamp) {
        boolean z;
        if (this.sampleCount == 0) {
            this.startTime = timestamp;
        } else if (this.sampleCount == 1) {
            this.lastInterval = timestamp - this.startTime;
            this.intervalSum = this.lastInterval;
            this.intervalCount = 1;
        } else {
            // Each interval is measured from the previous timestamp and compared with the
            // reference interval, not with a running average.
            long j = timestamp - this.lastTimestamp;
            // The slot index cycles 2, 3, …, 14, 0, 1, so each slot is revisited every 15 samples
            // and old deviations can clear.
            int i = (int) (this.sampleCount % ((long) 15));
            // A difference of up to 1,000,000 counts as a match. For example, with a reference of
            // 33,333,333, an interval of 34,000,000 differs by 666,667 and matches. An interval of
            // 35,000,000 differs by 1,666,667 and marks the slot.
            if (Math.abs(j - this.lastInterval) <= 1000000) {
                this.intervalCount++;
                this.intervalSum += j;
                if (this.jitterWindow[i]) {
                    this.jitterWindow[i] = false;
                    this.unstableCount--;
                }
            } else if (!this.jitterWindow[i]) {
                this.jitterWindow[i] = true;
                this.unstableCount++;
            }
        }
        this.sampleCount++;
        this.lastTimestamp = timestamp;
    }

    /**
     * lastTimestamp, lastInterval and startTime are left as they are. With sampleCount back at 0,
     * the next call overwrites startTime and the one after sets a fresh reference.
     */
    public final void reset() {
        this.sampleCount = 0;
        this.intervalCount = 0;
        this.intervalSum = 0;
        this.unstableCount = 0;
        Arrays.fill(this.jitterWindow, false);
    }

    // steady once more than 15 samples were seen and none of the recent intervals deviates
    public final boolean isSteady() {
        return (this.sampleCount > 15 ? 1 : null) != null && this.unstableCount == 0;
    }
}
