package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * messages is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetMessagesResponseDto(
    @JvmField val messages: List<MessageDto>
)
