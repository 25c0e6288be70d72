package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * conversations is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetConversationsResponseDto(
    @JvmField val conversations: List<ConversationDto>
)
