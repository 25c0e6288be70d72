package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * currentUser is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetCurrentUserResponseDto(
    @JvmField val currentUser: CurrentUserDto
)
