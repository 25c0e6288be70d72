/*
 * Turns an alias kind into an AliasSuggestion by looking up its display text in a fixed map
 * supplied at construction.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.models.mention.AliasKind
import unnamed.AliasSuggestion

internal class AliasSuggestionMapper(private val aliases: Map<AliasKind, String>) : (AliasKind) -> AliasSuggestion {
    /**
     * getValue throws NoSuchElementException for any kind missing from aliases, so the map must
     * cover every kind passed in.
     */
    override fun invoke(kind: AliasKind) = AliasSuggestion(aliases.getValue(kind), kind)
}
