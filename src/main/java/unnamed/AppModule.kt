package unnamed

/**
 * The module for the JSON converter that the API services share. It holds no state; the graph passes it to the providers that build
 * these objects.
 */
class AppModule(val kind: Int = 0)
