package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * group is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetFeaturedGroupResponseDto(
    @JvmField val group: AccountDto
)
