/*
 * Predicate that checks whether an encoded suggestion contains the query text, ignoring case under
 * the default locale.
 */
package com.lansavio.mobile.messages.conversation

import java.util.Locale
import unnamed.EncodedValue

internal class MentionMatcher(private val query: String) : (EncodedValue) -> Boolean {
    override fun invoke(suggestion: EncodedValue) =
        suggestion.encode().trimStart('@').lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))
}
