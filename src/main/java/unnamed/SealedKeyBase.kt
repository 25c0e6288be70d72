package unnamed

/**
 * Every subclass must supply a key, and subclasses can only be declared in this package and
 * module.
 */
sealed class SealedKeyBase {
    abstract val key: String
}
