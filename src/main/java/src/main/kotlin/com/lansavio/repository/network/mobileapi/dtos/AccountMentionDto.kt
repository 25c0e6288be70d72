package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; accountAlias may be absent, leaving only the id.
 */
@JsonClass(generateAdapter = true)
data class AccountMentionDto(
    val accountId: Long,
    val accountAlias: String? = null
)
