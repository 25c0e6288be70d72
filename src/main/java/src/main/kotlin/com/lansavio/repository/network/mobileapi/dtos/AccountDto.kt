package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; the nullable fields fall back to null when absent.
 */
@JsonClass(generateAdapter = true)
data class AccountDto(
    val id: Long,
    val kind: AccountKind,
    val alias: String,
    val avatarUrl: String? = null,
    val token: String? = null,
    val group: GroupDto? = null,
    val user: UserDto? = null
)
