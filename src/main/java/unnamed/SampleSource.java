/*
 * Source of samples: reports readiness, surfaces errors, reads into a decoder buffer and skips to
 * a position.
 */
package unnamed;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface SampleSource {

    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);

}
