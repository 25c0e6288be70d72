package unnamed

/**
 * An OAuth key and its secret: the client (consumer) credentials or a user's access token.
 */
data class OAuthCredential(val key: String, val secret: String)
