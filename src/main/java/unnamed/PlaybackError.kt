package unnamed

/** ExoPlayer's ExoPlaybackException. */
typealias PlaybackError = com.google.android.exoplayer2.ExoPlaybackException
