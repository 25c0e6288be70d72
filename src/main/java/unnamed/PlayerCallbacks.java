package unnamed;

public interface PlayerCallbacks {
  /**
   * Can throw ParserException when the buffered input cannot be parsed.
   */
  void onBuffer(ByteBufferHolder input) throws ParserException;

  void onStart();

  void onStop();

  /**
   * timeUs is in microseconds. sampleOffset is passed along with it.
   */
  void onSeek(long timeUs, int sampleOffset);

  void onLoad(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator);
}
