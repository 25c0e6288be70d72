package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * status is required; both activity times stay raw strings and may be absent.
 */
public data class PresenceDto(
    val status: UserActivityStatus,
    val lastActive: String? = null,
    val lastSeen: String? = null,
)
