/*
 * Request body for editing a reply: text, mentions and a URL, with no mediaIds or permission.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateReplyRequestDto(
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val url: String? = null
)
