package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * A phone number; JSON without number, canCall or canText fails to parse.
 */
@JsonClass(generateAdapter = true)
public data class PersonPhoneDto(
    val number: String,
    val line: String? = null,
    val canCall: Boolean,
    val canText: Boolean,
)
