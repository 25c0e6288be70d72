/*
 * Creates the first message of a new conversation from a locally picked image, sending its local
 * URI with the ids, kind and text.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import unnamed.LocalImageKey
import unnamed.FirstMessageIds as SentIds

class FirstMessageNewIdsLocal(
    private val model: ConversationViewModel,
    private val ids: List<Long>,
    private val kind: ConversationKind,
    private val text: String,
    private val item: LocalImageKey,
) {
    suspend operator fun invoke(): SentIds? {
        // Unlike the image-set variant, this passes the image's attachments too.
        return model.repository.createFirstMessageInConversation(
            ids,
            kind,
            null,
            text,
            item.localUri,
            item.attachments,
        )
    }
}
