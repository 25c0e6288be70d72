package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; name and url are required, and preview may be absent.
 */
@JsonClass(generateAdapter = true)
data class AmberFileDto(
    val kind: AmberFileKind,
    val name: String,
    val url: String,
    val preview: AmberImageDto? = null
)
