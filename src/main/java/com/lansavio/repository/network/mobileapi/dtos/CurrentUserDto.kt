package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Current user; Moshi parsing fails if alias or email is absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class CurrentUserDto(
    val alias: String,
    val email: String,
    val avatarUrl: String? = null,
    val coverUrl: String? = null,
    val token: String? = null,
    val isBanned: Boolean? = null
)
