package unnamed

/**
 * The module for the local database and its schema migrations. It holds no state; the graph passes it to the providers that build
 * these objects.
 */
class StorageModule(val kind: Int = 0)
