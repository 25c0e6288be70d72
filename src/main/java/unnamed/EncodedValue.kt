package unnamed

/**
 * Sealed, so the set of subtypes is closed. Each one supplies its string form through encode().
 */
sealed class EncodedValue {

    abstract fun encode() : String
}
