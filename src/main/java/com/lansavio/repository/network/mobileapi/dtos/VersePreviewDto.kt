/*
 * Verse preview model whose fields, including version and versionShort, stay null when missing
 * from the JSON.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersePreviewDto(
    @JvmField val verse: String? = null,
    @JvmField val reference: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val version: String? = null,
    @JvmField val versionShort: String? = null
)
