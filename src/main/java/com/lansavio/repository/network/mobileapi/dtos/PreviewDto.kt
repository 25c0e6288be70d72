package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Only url is required; link, verse and videoUrl each default to null.
 */
public data class PreviewDto(
    val url: String,
    val link: LinkPreviewDto? = null,
    val verse: VersePreviewDto? = null,
    val videoUrl: String? = null,
)
