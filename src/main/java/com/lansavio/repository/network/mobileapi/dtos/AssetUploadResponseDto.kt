/*
 * JSON wrapper holding one asset, left null when the response omits it.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AssetUploadResponseDto(
    @JvmField public val asset: AmberAssetDto? = null,
)
