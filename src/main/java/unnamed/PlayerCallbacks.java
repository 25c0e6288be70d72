package unnamed;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Contract for consumers of parsed stream data. onLoad receives an extractor output and a track id
 * generator, and onBuffer takes input bytes and may throw ParserException. The remaining methods
 * deliver start, stop and seek notifications.
 */
public interface PlayerCallbacks {
  void onBuffer(ParsableByteArray input) throws ParserException;

  void onStart();

  void onStop();

  void onSeek(long timeUs, int sampleOffset);

  void onLoad(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator);
}
