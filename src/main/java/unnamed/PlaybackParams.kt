package unnamed

/** ExoPlayer's PlaybackParameters. */
typealias PlaybackParams = com.google.android.exoplayer2.PlaybackParameters
