package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * conversation is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetConversationByRecipientsResponseDto(
    @JvmField val conversation: ConversationDto
)
