package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import unnamed.LocalImageKey
import unnamed.SentIds
import unnamed.sendNewConversationMessage

/**
 * Sends the first message of a new conversation with a locally stored image and its attachments;
 * the result may be null.
 */
class FirstMessageNewIdsLocal(
    private val model: ConversationViewModel,
    private val ids: List<Long>,
    private val kind: ConversationKind,
    private val text: String,
    private val item: LocalImageKey,
) {
    suspend operator fun invoke(): SentIds? {
        return model.repository.sendNewConversationMessage(
            ids = ids,
            kind = kind,
            text = text,
            localImageUri = item.localUri,
            attachments = item.attachments,
        )
    }
}
