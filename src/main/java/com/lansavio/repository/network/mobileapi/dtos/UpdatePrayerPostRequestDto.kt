/*
 * Request body for editing a prayer post. Its fields match UpdateRegularPostRequestDto, so both
 * serialize to the same JSON shape.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePrayerPostRequestDto(
    @JvmField val text: String? = null,
    @JvmField val url: String? = null,
    @JvmField val mediaIds: List<String>? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostUpdatePermissionDto? = null
)
