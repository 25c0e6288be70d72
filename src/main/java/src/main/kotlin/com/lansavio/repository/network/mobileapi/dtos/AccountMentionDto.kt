/*
 * Moshi-parsed mention of an account; only accountId is required in JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMentionDto(
    @JvmField val accountId: Long,
    @JvmField val accountAlias: String? = null
)
