/*
 * Holds a regular post's optional assets and preview, both null when absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class RegularPostDto(
    @JvmField val assets: List<AmberAssetDto>? = null,
    @JvmField val preview: PreviewDto? = null,
)
