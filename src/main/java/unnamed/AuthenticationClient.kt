package unnamed

/**
 * The client of the auth API, which registers users and signs them in (AuthClient).
 */
interface AuthenticationClient
