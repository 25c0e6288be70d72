package unnamed

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Stands for ExoPlayer 2.14's private ProgressiveMediaSource constructor: the same source, made
 * through the public ProgressiveMediaSource.Factory.
 */
fun ProgressiveSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any? = null,
): ProgressiveMediaSource =
    ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
        .setDrmSessionManager(drmSessionManager)
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
        .createMediaSource(mediaItem)
