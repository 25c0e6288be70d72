package unnamed

/** The signed-in user's key-value store (sermon positions and the like). */
typealias UserKeyValueStore = AppPreferences
