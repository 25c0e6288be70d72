package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * A missing or null id makes Moshi reject the whole payload.
 */
public data class RealtimeTypingUserUpdateDto(
    val id: Long,
    val alias: String? = null,
)
