/*
 * Moshi-parsed file entry; kind, name and url are required, and the preview image is optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmberFileDto(
    @JvmField val kind: AmberFileKind,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val preview: AmberImageDto? = null
)
