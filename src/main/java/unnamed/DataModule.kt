package unnamed

/**
 * The module for the enum adapters of the JSON converter. It holds no state; the graph passes it to the providers that build
 * these objects.
 */
class DataModule(val kind: Int = 0)
