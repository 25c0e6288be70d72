package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * color is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class FeaturedGroupSectionIconDto(
    @JvmField val color: ColorDto
)
