package unnamed

/** The signed-in user's preferences store. */
typealias UserPreferencesStore = AppPreferences
