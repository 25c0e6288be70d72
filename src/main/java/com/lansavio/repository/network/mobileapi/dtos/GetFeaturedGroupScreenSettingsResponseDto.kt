package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * settings is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetFeaturedGroupScreenSettingsResponseDto(
    @JvmField val settings: FeaturedGroupScreenSettingsDto
)
