package unnamed

/**
 * The module for the signed-in user and the auth store. It holds no state; the graph passes it to the providers that build
 * these objects.
 */
class ServiceModule(val kind: Int = 0)
