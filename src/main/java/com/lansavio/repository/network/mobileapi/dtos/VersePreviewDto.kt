package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a key missing from the JSON decodes to null.
 */
@JsonClass(generateAdapter = true)
data class VersePreviewDto(
    val verse: String? = null,
    val reference: String? = null,
    val imageUrl: String? = null,
    val version: String? = null,
    val versionShort: String? = null
)
