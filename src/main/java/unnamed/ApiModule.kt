package unnamed

/** The module for the API services; it is the holder of their base URL. */
typealias ApiModule = ApiConstants
