package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Only kind is required; which other fields accompany each kind is not checked here.
 */
public data class RealtimeConversationUpdateDto(
    val kind: RealtimeConversationUpdateKind,
    val user: RealtimeTypingUserUpdateDto? = null,
    val messageId: Long? = null,
    val threadId: Long? = null,
    val reactions: List<Unit?>? = null,
)
