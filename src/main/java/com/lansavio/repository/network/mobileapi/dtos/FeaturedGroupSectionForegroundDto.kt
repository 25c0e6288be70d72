/*
 * Foreground of a section, where kind is required and alignment, text, icon and textAndIcon are
 * each optional, staying null when absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedGroupSectionForegroundDto(
    @JvmField val kind: FeaturedGroupSectionForegroundKind,
    @JvmField val alignment: FeaturedGroupSectionAlignment? = null,
    @JvmField val text: FeaturedGroupSectionTextDto? = null,
    @JvmField val icon: FeaturedGroupSectionIconDto? = null,
    @JvmField val textAndIcon: FeaturedGroupSectionTextAndIconDto? = null,
)
