package unnamed

/** The sermon service's player: the app's SimpleExoPlayer. */
typealias SermonPlayer = Player
