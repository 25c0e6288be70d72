package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any combination can be supplied by name.
 */
@JsonClass(generateAdapter = true)
data class UpdateReplyRequestDto(
    val text: String? = null,
    val mentions: List<String>? = null,
    val url: String? = null
)
