/*
 * Identifies a user in a realtime update by required id and optional alias.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class RealtimeTypingUserUpdateDto(
    @JvmField val id: Long,
    @JvmField val alias: String? = null,
)
