package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * When decoding, a key missing from the JSON becomes null rather than an error.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    val email: String? = null,
    val title: String? = null,
    val coverUrl: String? = null
)
