package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Every field defaults to null, so an empty JSON object still parses.
 */
public data class ReferenceDto(
    val raw: String? = null,
    val url: String? = null,
    val rendered: String? = null,
)
