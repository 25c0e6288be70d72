/*
 * Describes a content preview: url is required, while link, verse and video details are each
 * optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class PreviewDto(
    @JvmField val url: String,
    @JvmField val link: LinkPreviewDto? = null,
    @JvmField val verse: VersePreviewDto? = null,
    @JvmField val videoUrl: String? = null,
)
