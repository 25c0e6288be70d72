package com.lansavio.mobile.messages.conversation

import unnamed.AmberImageKey
import unnamed.ImageKey
import unnamed.SentIds
import unnamed.sendMessage

class SendStagedImageItem(
    private val model: ConversationViewModel,
    private val fallbackConversationId: Long?,
    private val item: ImageKey,
) {
    suspend operator fun invoke(): SentIds? {
        // model.conversationId wins, and the fallback applies only while it is null. item must be
        // an AmberImageKey, or the cast throws.
        return model.repository.sendMessage(
            richTextComposer = model.richTextComposer,
            conversationId = model.conversationId ?: fallbackConversationId,
            uploadedImageId = (item as AmberImageKey).imageSet.source.localUri,
        )
    }
}
