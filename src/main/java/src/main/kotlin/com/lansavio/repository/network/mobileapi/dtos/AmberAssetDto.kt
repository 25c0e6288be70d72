/*
 * Moshi-parsed asset whose kind sits beside optional image, video and file payloads, each null
 * when absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmberAssetDto(
    @JvmField val id: String,
    @JvmField val kind: AmberAssetKind,
    @JvmField val images: AmberImageSetDto? = null,
    @JvmField val video: AmberVideoDto? = null,
    @JvmField val file: AmberFileDto? = null
)
