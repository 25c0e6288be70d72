package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only kind is required. url, width and height may each be null independently.
 */
@EK(generateAdapter = true)
data class SermonAssetDto (
    val kind: SermonAssetKind,
    val url: String? = null,
    val width: Long? = null,
    val height: Long? = null
)
