/*
 * One sermon playback asset; only kind is required, while url, width and height may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SermonAssetDto (
    @JvmField val kind: SermonAssetKind,
    @JvmField val url: String? = null,
    @JvmField val width: Long? = null,
    @JvmField val height: Long? = null
)
