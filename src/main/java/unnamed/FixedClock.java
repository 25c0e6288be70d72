/*
 * Seeker for a stream that cannot seek: it reports an unseekable map, read returns -1 without
 * touching the reader, and seek requests are ignored.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.upstream.DataReader;

public final class FixedClock implements StreamSeeker {
  public FixedClock(AssetUtils assetUtils) {}
  
  @Override
  public SeekMap createMap() {
    // The duration passed is Long.MIN_VALUE + 1.
    return (SeekMap)new SeekMap.Unseekable(-9223372036854775807L);
  }
  
  @Override
  public long read(DataReader dataReader) {
    return -1L;
  }
  
  @Override
  public void startSeek(long paramLong) {}
}
