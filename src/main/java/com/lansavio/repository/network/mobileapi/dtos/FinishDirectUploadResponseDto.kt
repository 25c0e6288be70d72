/*
 * Result of finishing a direct upload: an asset, an asset job, both, or neither, since each field
 * may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FinishDirectUploadResponseDto(
    @JvmField val asset: com.lansavio.repository.network.mobileapi.dtos.AmberAssetDto? = null,
    @JvmField val assetJob: com.lansavio.repository.network.mobileapi.dtos.AssetJobDto? = null
)
