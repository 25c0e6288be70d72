package unnamed

/**
 * Marks the screens that are shown only while a user is signed in (AuthenticatedActivity). The
 * settings shake-to-feedback toggle (CallbackDispatcher kind 4) looks for it on its host activity.
 */
interface AuthenticatedScreen
