package unnamed

/** What a mention suggestion popup reports to its composer. */
interface SuggestionEventListener {
    /** A suggestion was picked; the composer inserts it as a mention. */
    fun onSuggestionSelected(suggestion: EncodedValue)

    /** The list was scrolled to its end. */
    fun fetchNextPageSuggestions()

    /** The popup was dismissed; no more suggestions are shown. */
    fun stopPaging()

    /** The user tapped the popup outside the suggestions; the mention is dropped. */
    fun onSuggestionCanceled() {}
}
