/*
 * Callback contract for playback analytics, where each method reports one player event. Every
 * method except onEvents takes a ValueCacheKey eventTime as its first argument. Several events
 * have a deprecated form next to a current one, and an implementer must supply bodies for both,
 * since the interface declares no default methods.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ListenerTarget {
    void onAudioCodecError(ValueCacheKey eventTime, Exception exception);

    /**
     * This deprecated three-argument form sits beside the four-argument overload below. They are
     * separate methods, so handling only one misses the callers of the other.
     */
    @Deprecated
    void onAudioDecoderInitialized(ValueCacheKey eventTime, String str, long j);

    void onAudioDecoderInitialized(ValueCacheKey eventTime, String str, long j, long j2);

    /**
     * Delivers the ReleaseTarget and FormatEvaluation together;
     * onVideoDecoderInitializedWithFormat has the same shape for video.
     */
    void onAudioDecoderInitializedWithFormat(ValueCacheKey eventTime, ReleaseTarget releaseTarget, FormatEvaluation formatEvaluation);

    void onAudioDecoderReleased(ValueCacheKey eventTime, String str);

    /**
     * Deprecated; it shares the ReleaseTarget parameter type with onDecoderReleased and
     * onVideoInputFormatChangedLegacy.
     */
    @Deprecated
    void onAudioDecoderReleasedLegacy(ValueCacheKey eventTime, int i, ReleaseTarget releaseTarget);

    void onAudioDisabled(ValueCacheKey eventTime, CodecCounters decoderCounters);

    void onAudioEnabled(ValueCacheKey eventTime, CodecCounters decoderCounters);

    @Deprecated
    void onAudioInputFormatChangedLegacy(ValueCacheKey eventTime, int i, CodecCounters decoderCounters);

    void onAudioSinkError(ValueCacheKey eventTime, Exception exception);

    void onAudioUnderrun(ValueCacheKey eventTime, int i, long j, long j2);

    void onBandwidthEstimate(ValueCacheKey eventTime, int i, long j, long j2);

    /**
     * The cue list is a raw List, so its element type isn't checked at compile time.
     */
    void onCues(ValueCacheKey eventTime, List list);

    @Deprecated
    void onDecoderInitialized(ValueCacheKey eventTime, int i, String str, long j);

    @Deprecated
    void onDecoderReleased(ValueCacheKey eventTime, ReleaseTarget releaseTarget);

    void onDeviceInfoChanged(ValueCacheKey eventTime, DeviceDetails deviceDetails);

    void onDeviceVolumeChanged(ValueCacheKey eventTime, VolumeInfo volumeInfo);

    void onDrmKeysLoaded(ValueCacheKey eventTime);

    void onDrmKeysRemoved(ValueCacheKey eventTime);

    void onDrmKeysRestored(ValueCacheKey eventTime);

    void onDrmSessionAcquired(ValueCacheKey eventTime, int i);

    void onDrmSessionManagerError(ValueCacheKey eventTime, Exception exception);

    void onDrmSessionReleased(ValueCacheKey eventTime);

    /**
     * Overloaded by arity: the form with only eventTime is current, and this int form is
     * deprecated.
     */
    @Deprecated
    void onDrmSessionReleased(ValueCacheKey eventTime, int i);

    void onDroppedFrames(ValueCacheKey eventTime, long j);

    void onDroppedVideoFrames(ValueCacheKey eventTime, int i, long j);

    /**
     * The only callback without an eventTime; it receives the player and a batch of events
     * instead.
     */
    public void onEvents(PlaybackSession2 player, ContextMenuPresenter events);

    void onIsLoadingChanged(ValueCacheKey eventTime, boolean z);

    @Deprecated
    void onIsLoadingChangedLegacy(ValueCacheKey eventTime, boolean z);

    void onIsPlayingChanged(ValueCacheKey eventTime, boolean z);

    void onLoadCanceled(ValueCacheKey eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCompleted(ValueCacheKey eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData);

    /**
     * Unlike the other load callbacks, this one also carries the IOException and a boolean flag.
     */
    void onLoadError(ValueCacheKey eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException iOException, boolean z);

    void onLoadStarted(ValueCacheKey eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onMediaItemMetadataChanged(ValueCacheKey eventTime, LoadData mediaLoadData);

    void onMediaItemTransitionReason(ValueCacheKey eventTime, MediaItem mediaItem, int i);

    void onMediaMetadataChanged(ValueCacheKey eventTime, MediaDetails mediaDetails);

    void onMetadata(ValueCacheKey eventTime, MetadataInfo metadataInfo);

    void onPlayWhenReadyChanged(ValueCacheKey eventTime, boolean z, int i);

    @Deprecated
    void onPlayWhenReadyChangedLegacy(ValueCacheKey eventTime, boolean z, int i);

    void onPlaybackParametersChanged(ValueCacheKey eventTime, Value verticalScrim);

    void onPlaybackStateChanged(ValueCacheKey eventTime, int i);

    void onPlaybackSuppressionChanged(ValueCacheKey eventTime, boolean z);

    void onPlayerError(ValueCacheKey eventTime, PlaybackException playbackException);

    void onPlayerReleased(ValueCacheKey eventTime);

    /**
     * Receives both the old and the new position as CacheKey values, along with an int.
     */
    void onPositionDiscontinuity(ValueCacheKey eventTime, CacheKey oldPosition, CacheKey newPosition, int i);

    /**
     * Deprecated form taking only eventTime; the current overload below adds an Object and a long.
     */
    @Deprecated
    void onRenderedFirstFrame(ValueCacheKey eventTime);

    void onRenderedFirstFrame(ValueCacheKey eventTime, Object obj, long j);

    void onRepeatModeChanged(ValueCacheKey eventTime, int i);

    @Deprecated
    void onSeekProcessed(ValueCacheKey eventTime);

    void onShuffleModeChanged(ValueCacheKey eventTime, int i);

    void onSkipSilenceEnabled(ValueCacheKey eventTime, boolean z);

    @Deprecated
    void onSurfaceSizeChanged(ValueCacheKey eventTime);

    void onTimelineChanged(ValueCacheKey eventTime, int i);

    /**
     * Reports the track groups together with the selections made from them.
     */
    void onTracksChanged(ValueCacheKey eventTime, TrackGroups trackGroups, TrackSelections trackSelections);

    void onVideoCodecError(ValueCacheKey eventTime, Exception exception);

    @Deprecated
    void onVideoDecoderInitializedLegacy(ValueCacheKey eventTime, int i, CodecCounters decoderCounters);

    void onVideoDecoderInitializedWithFormat(ValueCacheKey eventTime, ReleaseTarget releaseTarget, FormatEvaluation formatEvaluation);

    void onVideoDisabled(ValueCacheKey eventTime, CodecCounters decoderCounters);

    void onVideoEnabled(ValueCacheKey eventTime, CodecCounters decoderCounters);

    void onVideoFrameProcessingOffset(ValueCacheKey eventTime, long j, int i);

    @Deprecated
    void onVideoInputFormatChanged(ValueCacheKey eventTime, String str, long j);

    void onVideoInputFormatChanged(ValueCacheKey eventTime, String str, long j, long j2);

    @Deprecated
    void onVideoInputFormatChangedLegacy(ValueCacheKey eventTime, ReleaseTarget releaseTarget);

    void onVideoInputFormatDisabled(ValueCacheKey eventTime, String str);

    void onVideoSizeChanged(ValueCacheKey eventTime, int i, int i2);

    /**
     * Deprecated form with an extra int and a float beyond the current two-int onVideoSizeChanged.
     */
    @Deprecated
    void onVideoSizeChangedLegacy(ValueCacheKey eventTime, int i, int i2, int i3, float f);

    void onVolumeChanged(ValueCacheKey eventTime, float f);
}
