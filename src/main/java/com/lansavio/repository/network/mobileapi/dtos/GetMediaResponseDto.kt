package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Both fields default to null, so a response may carry either, both or neither.
 */
@EK(generateAdapter = true)
data class GetMediaResponseDto(
    val asset: AmberAssetDto? = null,
    val assetJob: AssetJobDto? = null,
)
