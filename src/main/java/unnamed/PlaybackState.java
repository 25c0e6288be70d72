/*
 * Snapshot of player state with nineteen instance fields set once by the constructor. Each
 * with-method builds a fresh instance that copies every field except the one or few it replaces,
 * so an older snapshot is never changed by these methods. Only the three volatile longs are
 * non-final and can still be written after construction. createInitial builds a starting snapshot.
 */
package unnamed;

import java.util.List;

public final class PlaybackState {

    /**
     * Wraps a freshly created Object; createInitial uses this single id for both periodId and
     * loadingPeriodId.
     */
    public static final MediaPeriodId DUMMY_PERIOD_ID = new MediaPeriodId(new Object());

    public static PlaybackState createInitial(SelectionState2 playerStatus) {
        ListValue emptyList = ListDefaults.EMPTY;
        // Starts with state code 1, zero duration and positions, no error, not loading,
        // playWhenReady false with reason 0, and an empty timeline, track groups and metadata;
        // only the player status comes from the caller.
        return new PlaybackState(TimelineBase.EMPTY, DUMMY_PERIOD_ID, -9223372036854775807L, 0, 1, null, false, TrackGroupSet.EMPTY, playerStatus, ImmutableObjectArray.EMPTY, DUMMY_PERIOD_ID, false, 0, Value.DEFAULT, 0L, 0L, 0L, false, false);
    }

    public final TimelineBase timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long durationUs;
    public final int playbackStateCode;
    public final PlayerError playbackError;
    public final boolean isLoading;
    public final TrackGroupSet trackSelectorResult;
    public final SelectionState2 playerStatus;
    public final List metadataList;
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyReason;
    public final Value playbackParameters;
    /**
     * These three volatile longs are the only fields writable after construction. Volatile makes a
     * write on one thread visible to reads on another, but a with-method copies whatever value is
     * current at the moment it runs.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean isSleeping;
    public final boolean isPlayingAd;

    /**
     * The positional parameters j and j2 become requestedPositionUs and durationUs, and
     * mediaPeriodId2 becomes loadingPeriodId. Arguments are stored as given, with no checks or
     * copies, so metadataList is shared with the caller.
     */
    public PlaybackState(TimelineBase timeline, MediaPeriodId periodId, long j, long j2, int playbackStateCode, PlayerError playbackError, boolean isLoading, TrackGroupSet trackSelectorResult, SelectionState2 playerStatus, List metadataList, MediaPeriodId mediaPeriodId2, boolean playWhenReady, int playWhenReadyReason, Value playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isSleeping, boolean isPlayingAd) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = j;
        this.durationUs = j2;
        this.playbackStateCode = playbackStateCode;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackSelectorResult = trackSelectorResult;
        this.playerStatus = playerStatus;
        this.metadataList = metadataList;
        this.loadingPeriodId = mediaPeriodId2;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isSleeping = isSleeping;
        this.isPlayingAd = isPlayingAd;
    }

    /**
     * Replaces only loadingPeriodId; periodId and every other field are carried over unchanged.
     */
    public PlaybackState withPeriodId(MediaPeriodId mediaPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, this.playbackError, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, mediaPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    /**
     * mediaPeriodId becomes periodId, j becomes positionUs, j2 becomes requestedPositionUs, j3
     * becomes durationUs and j4 becomes totalBufferedDurationUs, together with the new track
     * groups, player status and metadata. bufferedPositionUs, loadingPeriodId and timeline are
     * kept. Example: withNewPosition(id, 5000, 4000, 10000, 1000, ...) gives positionUs 5000,
     * requestedPositionUs 4000, durationUs 10000 and totalBufferedDurationUs 1000.
     */
    public PlaybackState withNewPosition(MediaPeriodId mediaPeriodId, long j, long j2, long j3, long j4, TrackGroupSet trackGroupSet, SelectionState2 playerStatus, List newMetadataList) {
        return new PlaybackState(this.timeline, mediaPeriodId, j2, j3, this.playbackStateCode, this.playbackError, this.isLoading, trackGroupSet, playerStatus, newMetadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, j4, j, this.isSleeping, this.isPlayingAd);
    }

    public PlaybackState withIsLoading(boolean z) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, this.playbackError, z, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    /**
     * The flag and its reason are replaced together in one copy.
     */
    public PlaybackState withPlayWhenReady(boolean z, int i) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, this.playbackError, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, z, i, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    /**
     * A null argument clears the error in the copy.
     */
    public PlaybackState withPlaybackError(PlayerError error) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, error, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    public PlaybackState withPlaybackParameters(Value value) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, this.playbackError, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, value, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    public PlaybackState withPlaybackState(int i) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, i, this.playbackError, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }

    /**
     * Only the timeline changes; both period ids are kept as they are, with no check against the
     * new timeline.
     */
    public PlaybackState withTimeline(TimelineBase timelineBase) {
        return new PlaybackState(timelineBase, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackStateCode, this.playbackError, this.isLoading, this.trackSelectorResult, this.playerStatus, this.metadataList, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleeping, this.isPlayingAd);
    }
}
