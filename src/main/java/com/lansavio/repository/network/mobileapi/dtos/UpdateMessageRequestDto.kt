package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a caller names only what it sets.
 */
@JsonClass(generateAdapter = true)
data class UpdateMessageRequestDto(
    val threadId: Long? = null,
    val text: String? = null,
    val mentions: List<String>? = null,
    val imageUrl: String? = null
)
