package unnamed

/** The signed-in user's preferences as the screens take them: the interface and its store. */
typealias UserPreferences = Dispatcher3

typealias SharedPrefsUserPreferences = AppPreferences

/** The shake feedback screen's click handlers: kinds of the merged click listeners. */
typealias EditScreenshotClickListener = ClickHandler

typealias TurnOffShakeClickListener = ClickHandler2

typealias SendFeedbackClickListener = ClickHandler3
