/*
 * Describes a repeating schedule: rule is a required string, with optional override entries and
 * exception strings.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class RecurrenceDto(
    @JvmField val overrides: List<RecurrenceOverrideDto>? = null,
    @JvmField val rule: String,
    @JvmField val exceptions: List<String>? = null,
)
