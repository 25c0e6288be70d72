package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * accounts is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetPinnedGroupsResponseDto(
    @JvmField val accounts: List<AccountDto>
)
