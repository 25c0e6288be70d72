/*
 * Runs a staged image-set send on the view model's dispatcher and returns the new message id, or
 * null.
 */
package com.lansavio.mobile.messages.conversation

import kotlinx.coroutines.withContext
import unnamed.ImageKey

class SendStagedImageKey(
    private val model: ConversationViewModel,
    private val conversationId: Long?,
) {
    suspend operator fun invoke(item: ImageKey): Long? {
        return withContext(model.dispatcher) {
            SendStagedImageItem(model, conversationId, item).invoke()
        }
    }
}
