package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * size and color are required; customText and shadowColor may be null.
 */
@EK(generateAdapter = true)
data class FeaturedGroupSectionTextDto(
    val size: Double,
    val color: ColorDto,
    val customText: String? = null,
    val shadowColor: ColorDto? = null,
)
