package unnamed

/** ExoPlayer's Player, as the app names it. */
typealias PlaybackSession2 = com.google.android.exoplayer2.Player
