/*
 * Holds timing values and estimates a current position by linear interpolation, clamped so it
 * stays below the total.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

public class ProgressEstimator {
    public long current;
    public final long startTime;
    public long duration;
    public long elapsed;
    public final long endTime;
    public final long startValue;
    public long total;
    public long step;

    public ProgressEstimator(long startValue, long startTime, long duration, long elapsed, long total, long step, long endTime) {
        this.startValue = startValue;
        this.startTime = startTime;
        this.duration = duration;
        this.elapsed = elapsed;
        this.total = total;
        this.step = step;
        this.endTime = endTime;
        // The arguments are shifted by one: startTime acts as delta, duration as the source start,
        // elapsed as the source end, total as the target start, step as the target end, and
        // endTime as step.
        this.current = estimate(startTime, duration, elapsed, total, step, endTime);
    }

    public static long estimate(long delta, long startTime, long duration, long elapsed, long total, long step) {
        // Interpolates only when both ranges span more than one unit; otherwise it returns
        // elapsed.
        if (1L + elapsed < total && 1L + startTime < duration) {
            // Scales the offset of delta from startTime by the ratio of the target range to the
            // source range.
            long rate = (long) ((long) (delta - startTime) * ((float) (total - elapsed) / (float) (duration - startTime)));
            // Subtracts step and a 5% margin, then clamps to [elapsed, total - 1]. Example: delta
            // 50, startTime 0, duration 100, elapsed 0, total 1000, step 0 gives rate 500 and a
            // result of 500 - 25 = 475.
            return Util.constrainValue(elapsed + rate - step - rate / 20L, elapsed, total - 1L);
        }
        return elapsed;
    }
}
