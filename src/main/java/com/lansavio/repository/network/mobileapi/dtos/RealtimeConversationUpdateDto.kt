/*
 * Models one realtime conversation event; only kind is required, so which of the other fields
 * arrive depends on the payload.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class RealtimeConversationUpdateDto(
    @JvmField val kind: RealtimeConversationUpdateKind,
    @JvmField val user: RealtimeTypingUserUpdateDto? = null,
    @JvmField val messageId: Long? = null,
    @JvmField val threadId: Long? = null,
    @JvmField val reactions: List<TextReactionDto>? = null,
)
