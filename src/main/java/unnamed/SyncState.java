package unnamed;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * State kept while reading a track.
 */
public final class SyncState {

  public final int index;
  public final TimeAdjuster timestampAdjuster;
  public final ParsableByteArray buffer;

  public boolean synced;
  public boolean hasStartTime;
  public boolean hasEndTime;
  public long startTimeUs;
  public long endTimeUs;
  public long maxTimeUs;

  public SyncState(int trackIndex) {
    index = trackIndex;
    timestampAdjuster = new TimeAdjuster(0L);
    startTimeUs = -9223372036854775807L;
    endTimeUs = -9223372036854775807L;
    maxTimeUs = -9223372036854775807L;
    buffer = new ParsableByteArray();
  }

  /**
   * Does no parsing. It empties the buffer, marks the track synced, rewinds the input and reports
   * 0.
   */
  public final int read(DataReader input) {
    buffer.reset(PlaybackUtil.emptyBytes);
    synced = true;
    input.rewind();
    return 0;
  }
}
