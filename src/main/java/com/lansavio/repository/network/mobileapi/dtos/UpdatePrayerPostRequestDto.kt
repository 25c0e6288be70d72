package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so any subset can be passed by name.
 */
@JsonClass(generateAdapter = true)
data class UpdatePrayerPostRequestDto(
    val text: String? = null,
    val url: String? = null,
    val mediaIds: List<String>? = null,
    val mentions: List<String>? = null,
    val permission: PostUpdatePermissionDto? = null
)
