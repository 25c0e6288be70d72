package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; avatarUrl, token and groupKind default to null when missing.
 */
@JsonClass(generateAdapter = true)
data class AccountInfoDto(
    val id: Long,
    val kind: AccountKind,
    val alias: String,
    val avatarUrl: String? = null,
    val token: String? = null,
    val groupKind: String? = null
)
