/*
 * Account record read by a generated Moshi adapter; id, kind and alias are required, and other
 * fields default to null when absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDto(
    @JvmField val id: Long,
    @JvmField val kind: AccountKind,
    @JvmField val alias: String,
    @JvmField val avatarUrl: String? = null,
    @JvmField val token: String? = null,
    @JvmField val group: GroupDto? = null,
    @JvmField val user: UserDto? = null
)
