/*
 * Request body for editing a message in a thread. Null fields are left out of the JSON under
 * Moshi's default writer settings.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMessageRequestDto(
    @JvmField val threadId: Long? = null,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val imageUrl: String? = null
)
