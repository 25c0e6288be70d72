package unnamed

/** ExoPlayer's Player.EventListener. */
typealias PlayerListener = com.google.android.exoplayer2.Player.EventListener
