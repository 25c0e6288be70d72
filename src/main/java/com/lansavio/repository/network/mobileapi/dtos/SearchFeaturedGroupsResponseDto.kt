package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * groups is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class SearchFeaturedGroupsResponseDto(
    @JvmField val groups: List<AccountDto>
)
