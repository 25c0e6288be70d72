package com.lansavio.mobile.messages.conversation

import unnamed.LocalImageKey
import unnamed.SentIds
import unnamed.sendMessage

class SendMessageId(
    private val model: ConversationViewModel,
    private val item: LocalImageKey,
) {
    /**
     * Sends into the current conversation with the composer's rich text, the local image and its
     * attachments.
     */
    suspend operator fun invoke(): SentIds? {
        return model.repository.sendMessage(
            richTextComposer = model.richTextComposer,
            conversationId = model.conversationId,
            localImageUri = item.localUri,
            attachments = item.attachments,
        )
    }
}
