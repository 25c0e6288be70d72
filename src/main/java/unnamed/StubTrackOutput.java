/*
 * ExtractorOutput whose every method throws UnsupportedOperationException, so it works only where
 * nothing calls it, or in a subclass that overrides what it needs.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public class StubTrackOutput implements ExtractorOutput {
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput track(int i, int i2) {
        throw new UnsupportedOperationException();
    }
}
