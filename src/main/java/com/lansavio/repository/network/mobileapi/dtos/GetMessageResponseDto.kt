package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * message is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetMessageResponseDto(
    @JvmField val message: MessageDto
)
