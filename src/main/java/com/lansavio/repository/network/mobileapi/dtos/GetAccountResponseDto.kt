package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * account is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetAccountResponseDto(
    @JvmField val account: AccountDto
)
