package unnamed

/**
 * A mention suggestion (MentionSuggestion, AliasSuggestion). Each one supplies its string form through encode().
 */
abstract class EncodedValue {

    abstract fun encode() : String
}
