package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * asset defaults to null, so callers must handle a response without one.
 */
@EK(generateAdapter = true)
public data class AssetUploadResponseDto(
    public val asset: AmberAssetDto? = null,
)
