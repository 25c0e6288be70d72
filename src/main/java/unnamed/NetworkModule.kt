package unnamed

/**
 * The module for the HTTP clients. It holds no state; the graph passes it to the providers that build
 * these objects.
 */
class NetworkModule(val kind: Int = 0)
