/*
 * Carries a user's activity status plus optional last-active and last-seen times, kept as raw
 * strings.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class PresenceDto(
    @JvmField val status: UserActivityStatus,
    @JvmField val lastActive: String? = null,
    @JvmField val lastSeen: String? = null,
)
