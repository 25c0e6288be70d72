/*
 * Moshi-parsed image reference: a required url with optional dimensions.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmberImageDto(
    @JvmField val url: String,
    @JvmField val dimension: DimensionDto? = null
)
