package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.upstream.DataReader;
import java.io.IOException;

/**
 * Stands for ExoPlayer 2.14's Ogg seeker interface (package-private in
 * com.google.android.exoplayer2.extractor.ogg): what an Ogg stream reader asks for its seek map, for
 * the next position to read while seeking, and to start a seek. FixedClock, the project's copy of
 * the seeker for unseekable streams, implements it.
 */
public interface StreamSeeker {

    /** The seek map of the stream. */
    SeekMap createMap();

    /** Reads toward the pending seek; the position to read next, or -1 when there is none. */
    long read(DataReader input) throws IOException;

    /** Starts a seek toward the given granule position. */
    void startSeek(long targetGranule);
}
