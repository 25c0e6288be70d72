package com.lansavio.mobile.messages.conversation

import unnamed.LocalImageKey

class SendMessageId(
    private val model: ConversationViewModel,
    private val item: LocalImageKey,
) {
    /**
     * Sends the local image and its attachments into the current conversation, in its thread if
     * any.
     */
    suspend operator fun invoke(): Long? {
        return model.repository.createMessage(
            model.conversationId,
            model.threadId,
            null,
            item.localUri,
            item.attachments,
        )
    }
}
