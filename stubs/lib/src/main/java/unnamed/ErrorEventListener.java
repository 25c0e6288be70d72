package unnamed;

/**
 * Stands for the error callbacks of ExoPlayer 2.14's AnalyticsListener as the project's copies call
 * them: with ValueCacheKey (the project's copy of AnalyticsListener.EventTime) in place of the
 * library's EventTime. TaskCompletionNotifier, the project's copy of the analytics collector's
 * error events, hands each error to one of them.
 */
public interface ErrorEventListener {

    /** The audio sink failed; playback may go on. */
    void onAudioSinkError(ValueCacheKey eventTime, Exception audioSinkError);

    /** The audio decoder failed; playback may go on. */
    void onAudioCodecError(ValueCacheKey eventTime, Exception audioCodecError);

    /** The video decoder failed; playback may go on. */
    void onVideoCodecError(ValueCacheKey eventTime, Exception videoCodecError);

    /** The DRM session manager failed to load keys. */
    void onDrmSessionManagerError(ValueCacheKey eventTime, Exception error);
}
