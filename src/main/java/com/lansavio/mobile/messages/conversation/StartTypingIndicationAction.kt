/*
 * Serializes a typing-kind update carrying a user id, the view model's user and thread id, then
 * sends it as JSON over the view model's WebSocket.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateDto
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind
import com.lansavio.repository.network.mobileapi.dtos.RealtimeTypingUserUpdateDto

private class StartTypingIndicationAction(
    private val userId: Long,
    private val model: ConversationViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // With no socket set, the null check makes this a no-op and nothing is serialized.
        model.webSocket?.send(
            model.adapter.toJson(
                RealtimeConversationUpdateDto(
                    RealtimeConversationUpdateKind.typing,
                    RealtimeTypingUserUpdateDto(userId, model.user),
                    null,
                    model.threadId,
                ),
            ),
        )
    }
}

/** Sends one typing update for [userId] over the open socket. */
internal fun ConversationViewModel.sendTypingIndication(userId: Long) =
    StartTypingIndicationAction(userId, this).invoke()
