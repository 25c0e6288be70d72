package unnamed

/**
 * Every subclass must supply a key. Abstract rather than sealed, so that the Java LocalImage can
 * extend it.
 */
abstract class SealedKeyBase {
    abstract val key: String
}
