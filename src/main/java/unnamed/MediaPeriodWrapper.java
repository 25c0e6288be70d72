/*
 * Stands in for a media period before that period exists, then forwards calls to it. The owner
 * sets mediaSource, prepare stores the callback, and createPeriod builds the inner period at the
 * pending seek position or at the start position. Whichever of prepare and createPeriod runs
 * second starts preparing the inner period, so the two may run in either order. The wrapper
 * registers itself as the inner period's callback and passes onPrepared and continue-loading
 * requests upward with itself as the source. Most queries use period directly and need
 * createPeriod first, while isLoading, continueLoading and maybeThrowPrepareError work without it.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class MediaPeriodWrapper implements MediaPeriod, MediaPeriodCallback {
    /**
     * Null until createPeriod runs.
     */
    public MediaPeriod period;
    public MediaSourceHolder mediaSource;
    public final Allocator allocator;
    public MediaPeriodCallback callback;
    public final MediaPeriodId id;
    /**
     * Holds -9223372036854775807 (Long.MIN_VALUE + 1) when no seek is pending; otherwise it holds
     * the position to use instead of startPositionUs.
     */
    public long pendingSeekUs;
    public final long startPositionUs;

    public MediaPeriodWrapper(MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        this.id = mediaPeriodId;
        this.allocator = allocator;
        this.startPositionUs = j;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public void onPrepared(SequentialLoader sequentialLoader) {
        // Reports the wrapper rather than the inner period, so the owner only ever sees the
        // wrapper.
        this.callback.onPrepared(this);
    }

    @Override
    public long adjustSeekPosition(long j, SeekParameters seekParameters) {
        long adjustSeekPosition = this.period.adjustSeekPosition(j, seekParameters);
        return adjustSeekPosition;
    }

    @Override
    public long bufferedPositionUs() {
        long bufferedPositionUs = this.period.bufferedPositionUs();
        return bufferedPositionUs;
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        // Before the period exists, errors come from the media source instead; when neither is
        // set, nothing is thrown.
        MediaPeriod mediaPeriod = this.period;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
        } else {
            MediaSourceHolder mediaSourceHolder = this.mediaSource;
            if (mediaSourceHolder != null) {
                mediaSourceHolder.maybeThrowError();
            }
        }
    }

    @Override
    public void discardBuffer(long j, boolean z) {
        this.period.discardBuffer(j, z);
    }

    @Override
    public long selectTracks(ProgressListener[] progressListeners, boolean[] firstFlags, SampleSource[] sampleSources, boolean[] secondFlags, long j) {
        long j2 = this.pendingSeekUs;
        // Only a request for exactly startPositionUs is redirected. For example, with start 0 and
        // pending 5000000, a request for 0 selects at 5000000 and clears the pending value, while
        // a request for any other position is used as given.
        if (j == this.startPositionUs && j2 != -9223372036854775807L) {
            // A pending seek replaces the requested start position once.
            this.pendingSeekUs = -9223372036854775807L;
        } else {
            j2 = j;
        }
        long selectTracks = this.period.selectTracks(progressListeners, firstFlags, sampleSources, secondFlags, j2);
        return selectTracks;
    }

    @Override
    public boolean continueLoading(long j) {
        MediaPeriod mediaPeriod = this.period;
        // Returns false before createPeriod, so loading is never requested from an absent period.
        return mediaPeriod != null && mediaPeriod.continueLoading(j);
    }

    @Override
    public boolean isLoading() {
        MediaPeriod mediaPeriod = this.period;
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public long readDiscontinuityUs() {
        long readDiscontinuityUs = this.period.readDiscontinuityUs();
        return readDiscontinuityUs;
    }

    @Override
    public void reevaluateBuffer(long j) {
        this.period.reevaluateBuffer(j);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        this.callback.onContinueLoadingRequested(this);
    }

    public void createPeriod(MediaPeriodId mediaPeriodId) {
        long j = this.startPositionUs;
        // Uses the pending seek position in preference to the start position; unlike selectTracks,
        // it leaves the pending value set.
        if (this.pendingSeekUs != -9223372036854775807L) {
            j = this.pendingSeekUs;
        }
        MediaSourceHolder mediaSourceHolder = this.mediaSource;
        // mediaSource must be assigned before createPeriod is called.
        Objects.requireNonNull(mediaSourceHolder);
        this.period = mediaSourceHolder.createPeriod(mediaPeriodId, this.allocator, j);
        // Prepares only if prepare has already supplied a callback; otherwise prepare starts the
        // preparation once it is called.
        if (this.callback != null) {
            this.period.prepare(this, j);
        }
    }

    @Override
    public TrackGroups trackGroups() {
        TrackGroups trackGroups = this.period.trackGroups();
        return trackGroups;
    }

    @Override
    public long nextLoadPositionUs() {
        long nextLoadPositionUs = this.period.nextLoadPositionUs();
        return nextLoadPositionUs;
    }

    @Override
    public void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        // The callback is stored first so that a later createPeriod can start preparation if the
        // period does not exist yet.
        this.callback = mediaPeriodCallback;
        MediaPeriod mediaPeriod = this.period;
        if (mediaPeriod != null) {
            long j2 = this.startPositionUs;
            if (this.pendingSeekUs != -9223372036854775807L) {
                j2 = this.pendingSeekUs;
            }
            mediaPeriod.prepare(this, j2);
        }
    }

    @Override
    public long seekToUs(long j) {
        long seekToUs = this.period.seekToUs(j);
        return seekToUs;
    }
}
