package unnamed

/**
 * The parts of a request URL that an OAuth signature covers: host holds the authority, so a port
 * is kept, and query is the decoded query or null when there is none.
 */
data class RequestUrl(val scheme: String, val host: String, val path: String, val query: String?)
