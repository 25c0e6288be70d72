/*
 * Holds playback offsets and computes a clamped target position, tracking when it changes. Every
 * long position starts at Long.MIN_VALUE + 1, which updateTarget treats as unset through its
 * comparisons.
 */
package unnamed;
import com.google.android.exoplayer2.util.Clock;

public final class PlaybackClock {

  public final long startOffset;
  public final long endOffset;
  public final float speed;

  public float currentOffset;
  public float targetOffset;
  public float rate;
  public long minPosition;
  public long maxPosition;
  public long minLimit;
  public long maxLimit;
  public long pendingSeek;
  public long lastStart;
  public long lastEnd;
  public long lastTarget;
  public long lastPosition;

  /**
   * currentOffset and targetOffset seed the mutable fields; rate starts at 1, and every position,
   * limit and tracking value begins unset.
   */
  public PlaybackClock(
      float currentOffset,
      float targetOffset,
      long updateIntervalMs,
      float adjustmentFactor,
      long startOffset,
      long endOffset,
      float speed,
      Clock assetUtils) {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.speed = speed;

      minPosition = -9223372036854775807L;
      maxPosition = -9223372036854775807L;
      minLimit = -9223372036854775807L;
      maxLimit = -9223372036854775807L;
      this.currentOffset = currentOffset;
      this.targetOffset = targetOffset;
      rate = 1;
      pendingSeek = -9223372036854775807L;
      lastStart = -9223372036854775807L;
      lastEnd = -9223372036854775807L;
      lastTarget = -9223372036854775807L;
      lastPosition = -9223372036854775807L;

  }

  // Picks the preferred position, clamps it to the set limits and resets tracking when it changes.
  public void updateTarget() {
    // maxPosition wins when both are set. When minPosition is unset the result is unset, even if
    // maxPosition is set.
    long newPosition = minPosition != -9223372036854775807L
        ? maxPosition != -9223372036854775807L
            ? maxPosition
            : minPosition
        : -9223372036854775807L;
    // Clamping runs only when minPosition is set; for example, minPosition 5000 with maxPosition
    // unset and limits 6000 to 8000 yields 6000. maxLimit is applied last, so it wins when
    // minLimit exceeds it.
    if (minPosition != -9223372036854775807L) {
      if (minLimit != -9223372036854775807L && newPosition < minLimit) {
        newPosition = minLimit;
      }
      if (maxLimit != -9223372036854775807L && newPosition > maxLimit) {
        newPosition = maxLimit;
      }
    }
    // Repeated calls with unchanged inputs do nothing. A change copies the position into
    // lastTarget and clears the start, end and pending seek values.
    if (lastPosition != newPosition) {
        lastPosition = newPosition;
        lastTarget = newPosition;
        lastStart = -9223372036854775807L;
        lastEnd = -9223372036854775807L;
        pendingSeek = -9223372036854775807L;
    }
  }

}
