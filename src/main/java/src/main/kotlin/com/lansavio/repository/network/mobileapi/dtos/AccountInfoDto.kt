/*
 * Flatter account record parsed by Moshi that carries groupKind as a plain string instead of
 * nested group or user objects.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountInfoDto(
    @JvmField val id: Long,
    @JvmField val kind: AccountKind,
    @JvmField val alias: String,
    @JvmField val avatarUrl: String? = null,
    @JvmField val token: String? = null,
    @JvmField val groupKind: String? = null
)
