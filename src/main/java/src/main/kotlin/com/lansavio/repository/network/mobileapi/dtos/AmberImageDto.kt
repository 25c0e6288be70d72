package com.lansavio.repository.network.mobileapi.dtos

import unnamed.JsonClass

/**
 * Generated adapter; url is required, and dimension defaults to null.
 */
@JsonClass(generateAdapter = true)
data class AmberImageDto(
    val url: String,
    val dimension: DimensionDto? = null
)
