/*
 * Mutable per-track reading state: a track index, a timestamp adjuster created with 0, a reusable
 * byte buffer, and start, end and max times in microseconds. read empties the buffer, marks the
 * state synced and rewinds the input's peek position, always returning 0.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * State kept while reading a track.
 */
public final class SyncState {

  public final int index;
  public final TimestampAdjuster timestampAdjuster;
  public final ParsableByteArray buffer;

  public boolean synced;
  public boolean hasStartTime;
  public boolean hasEndTime;
  public long startTimeUs;
  public long endTimeUs;
  public long maxTimeUs;

  public SyncState(int trackIndex) {
    index = trackIndex;
    timestampAdjuster = new TimestampAdjuster(0L);
    // This value equals Long.MIN_VALUE + 1, ExoPlayer's unset-time value, so no start, end or max
    // time is known yet.
    startTimeUs = -9223372036854775807L;
    endTimeUs = -9223372036854775807L;
    maxTimeUs = -9223372036854775807L;
    buffer = new ParsableByteArray();
  }

  public final int read(ExtractorInput input) {
    buffer.reset(Util.EMPTY_BYTE_ARRAY);
    synced = true;
    input.resetPeekPosition();
    return 0;
  }
}
