/*
 * Starts a staged image send as a coroutine in the caller's scope. It returns the launched Job at
 * once rather than suspending, so the caller can wait on it or cancel it.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.models.assets.AmberAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ResultWrapper

class SendStagedImagesScope(
    private val model: ConversationViewModel,
    private val set: AmberAsset.ImageSet,
    private val staged: ResultWrapper,
    private val conversationId: Long?,
) {
    operator fun invoke(scope: CoroutineScope) = scope.launch {
        SendStagedImage(
            model = model,
            set = set,
            staged = staged,
            conversationId = conversationId,
        ).invoke()
    }
}
