/*
 * Holds an optional asset and asset job from a media response.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMediaResponseDto(
    @JvmField val asset: AmberAssetDto? = null,
    @JvmField val assetJob: AssetJobDto? = null,
)
