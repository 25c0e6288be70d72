/*
 * Creates the first message of a new conversation from an image set: the repository gets the
 * participant ids, the kind, the text and the set's source URI, but no attachments.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import unnamed.AmberImageKey
import unnamed.FirstMessageIds as SentIds

class FirstMessageNewIdsForImageSet(
    private val model: ConversationViewModel,
    private val ids: List<Long>,
    private val kind: ConversationKind,
    private val text: String,
    private val item: AmberImageKey,
) {
    suspend operator fun invoke(): SentIds? {
        // Whatever the repository returns, including null, goes straight back to the caller.
        return model.repository.createFirstMessageInConversation(
            ids,
            kind,
            null,
            text,
            item.imageSet.source.uri,
            null,
        )
    }
}
