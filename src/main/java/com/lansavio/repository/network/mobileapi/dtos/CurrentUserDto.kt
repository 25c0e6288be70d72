/*
 * Carries the current user's profile as JSON via Moshi; alias and email are required, the other
 * fields are optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Generated adapter: nullable fields default to null when absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class CurrentUserDto(
    @JvmField val alias: String,
    @JvmField val email: String,
    @JvmField val avatarUrl: String? = null,
    @JvmField val coverUrl: String? = null,
    @JvmField val token: String? = null,
    @JvmField val isBanned: Boolean? = null
)
