package unnamed

/** ExoPlayer's audio attributes (the app's copy), as the video screen names them. */
typealias AudioAttributesSpec = AudioAttributesCompat
