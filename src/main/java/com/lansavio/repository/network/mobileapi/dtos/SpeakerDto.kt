/*
 * Sermon speaker details; both fields are optional, so an empty JSON object parses.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeakerDto(
    @JvmField val name: String? = null,
    @JvmField val accountId: Long? = null
)
