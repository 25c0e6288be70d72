/*
 * Checks case-insensitively, in the default locale, whether a suggestion's encoded text, minus one
 * leading "@", contains the query.
 */
package com.lansavio.mobile.messages.conversation.editmessage

import unnamed.EncodedValue
import java.util.Locale

class MentionSuggestionMatcher(private val query: String) {
    fun matchesSuggestion(suggestion: EncodedValue): Boolean {
        val text = suggestion.encode()
            .removePrefix("@")
        val locale = Locale.getDefault()
        return text.lowercase(locale).contains(query.lowercase(locale))
    }
}
