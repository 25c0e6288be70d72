/*
 * Text styling with required size and color; customText and shadowColor default to null when
 * omitted.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedGroupSectionTextDto(
    @JvmField val size: Double,
    @JvmField val color: ColorDto,
    @JvmField val customText: String? = null,
    @JvmField val shadowColor: ColorDto? = null,
)
