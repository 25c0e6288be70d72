package unnamed;

public final class FixedClock implements StreamSeeker {
  public FixedClock(AssetUtils assetUtils) {}
  
  @Override
  public SeekTable createMap() {
    return (SeekTable)new FixedSeekTable(-9223372036854775807L);
  }
  
  @Override
  public long read(DataReader dataReader) {
    // read always returns -1, and startSeek ignores its position.
    return -1L;
  }
  
  @Override
  public void startSeek(long paramLong) {}
}
