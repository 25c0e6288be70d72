package unnamed

/**
 * A mention suggestion (MentionSuggestion, AliasSuggestion). Each one supplies its string form through encode().
 */
abstract class EncodedValue {

    abstract fun encode() : String

    /** The text a composer inserts for this suggestion: its encoded form without the leading '@'. */
    open val displayName: String
        get() = encode().removePrefix("@")
}
