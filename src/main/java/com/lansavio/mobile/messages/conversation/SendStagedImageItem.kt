package com.lansavio.mobile.messages.conversation

import unnamed.AmberImageKey
import unnamed.ImageKey

class SendStagedImageItem(
    private val model: ConversationViewModel,
    private val fallbackConversationId: Long?,
    private val item: ImageKey,
) {
    suspend operator fun invoke(): Long? {
        // The view model's conversation always has an id, so the fallback is not used. item must be
        // an AmberImageKey, or the cast throws.
        return model.repository.createMessage(
            model.conversationId,
            model.threadId,
            null,
            (item as AmberImageKey).imageSet.source.uri,
            null,
        )
    }
}
