package unnamed

/** Marks the screens that are shown only while a user is signed in (AuthenticatedActivity). */
interface AuthenticatedScreen
