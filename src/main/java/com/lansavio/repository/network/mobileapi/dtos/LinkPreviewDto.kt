/*
 * Holds a link preview's title, description and image, each null when the JSON omits it.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkPreviewDto(
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val image: ExternalMediaDto? = null
)
