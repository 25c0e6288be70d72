package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so a caller sets only the ones it needs.
 */
@JsonClass(generateAdapter = true)
data class UpdateRegularPostRequestDto(
    val text: String? = null,
    val url: String? = null,
    val mediaIds: List<String>? = null,
    val mentions: List<String>? = null,
    val permission: PostUpdatePermissionDto? = null
)
