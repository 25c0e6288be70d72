/*
 * ExtractorOutput decorator that passes endTracks and track straight to its delegate. The only
 * change is that each SeekMap is wrapped in a RetryingSeekMap before it reaches the delegate.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class RetryingConnection implements ExtractorOutput {
    public final long timeout;

    public final ExtractorOutput delegate;

    public RetryingConnection(final long timeout, ExtractorOutput delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // Passing this gives the wrapper access to timeout and to this output.
        delegate.seekMap(new RetryingSeekMap(this, seekMap));
    }

    @Override
    public TrackOutput track(int id, int type) {
        return delegate.track(id, type);
    }
}
