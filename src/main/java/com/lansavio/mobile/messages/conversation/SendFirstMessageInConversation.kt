/*
 * Sends the first message of a new conversation on the view model's dispatcher, picking the
 * request by image key type. On success it stores the returned conversation id and message id on
 * the view model.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import kotlinx.coroutines.withContext
import unnamed.AmberImageKey
import unnamed.ImageKey
import unnamed.LocalImageKey

class SendFirstMessageInConversation(
    private val longs: LongArray,
    private val model: ConversationViewModel,
    private val entry: MutableMap.MutableEntry<ImageKey, String>?,
    private val kind: ConversationKind,
    private val text: String,
) {
    suspend operator fun invoke(item: ImageKey): Long? {
        // The repository takes the participant ids as a List, so the array is wrapped here.
        val ids = longs.asList()
        // The when has no else branch, so both key types must be the only cases it needs to cover
        // for it to compile.
        val result = when (item) {
            is LocalImageKey -> withContext(model.dispatcher) {
                FirstMessageNewIdsLocal(model, ids, kind, text, item).invoke()
            }
            is AmberImageKey -> {
                // Image-set sends need a non-null entry, or !! throws. Its pending send is removed
                // before the request, so it is gone even if the request fails.
                model.pendingSends.remove(entry!!.key)
                withContext(model.dispatcher) {
                    FirstMessageNewIdsForImageSet(model, ids, kind, text, item).invoke()
                }
            }
        }
        // A null result leaves the view model unchanged and the method returns null.
        if (result != null) {
            model.conversationIdState.value = result.conversationId
            model.lastMessageId = result.messageId
        }
        return result?.messageId
    }
}
