package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * rule is required and kept as an unparsed string; both lists may be absent.
 */
public data class RecurrenceDto(
    val overrides: List<Unit?>? = null,
    val rule: String,
    val exceptions: List<Unit?>? = null,
)
