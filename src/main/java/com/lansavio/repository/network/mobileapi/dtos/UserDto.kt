/*
 * User model whose email, title and coverUrl each decode to null when absent from the JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    @JvmField val email: String? = null,
    @JvmField val title: String? = null,
    @JvmField val coverUrl: String? = null
)
