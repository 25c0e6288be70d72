package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateDto

/**
 * A suspend fun that forwards realtime conversation updates to the view model.
 */
internal class OpenSocketRealtimeUpdate(private val model: ConversationViewModel) : suspend (RealtimeConversationUpdateDto) -> Unit {
    /**
     * Suspends until the view model has handled the update before returning.
     */
    override suspend fun invoke(dto: RealtimeConversationUpdateDto) {
        model.onRealtimeUpdate(dto)
    }
}
