package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Reactions arrive as one list, which itself may be null.
 */
@JsonClass(generateAdapter = true)
data class GetMessageReactionResponseDto(
    @JvmField val reactions: List<TextReactionDto>? = null
)
