package unnamed

/** ExoPlayer's Player.EventListener, as the sermon player names it. */
typealias PlayerEventListener = com.google.android.exoplayer2.Player.EventListener
