package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; images, video and file each default to null.
 */
@JsonClass(generateAdapter = true)
data class AmberAssetDto(
    val id: String,
    val kind: AmberAssetKind,
    val images: AmberImageSetDto? = null,
    val video: AmberVideoDto? = null,
    val file: AmberFileDto? = null
)
