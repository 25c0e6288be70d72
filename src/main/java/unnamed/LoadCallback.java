/*
 * Two callbacks: one receives the timestamp adjuster, extractor output and track id generator on
 * completion, the other receives the raw data buffer on error.
 */
package unnamed;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface LoadCallback {

    void onLoadCompleted(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator);

    void onError(ParsableByteArray data);
}
