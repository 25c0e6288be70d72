/*
 * Screen settings where only mode is required; logoSize, layout, rowStyle and sections default to
 * null when absent, so every reader of them needs null handling.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedGroupScreenSettingsDto(
    @JvmField val mode: FeaturedGroupScreenSettingsMode,
    @JvmField val logoSize: Double? = null,
    @JvmField val layout: FeaturedGroupScreenSettingsLayout? = null,
    @JvmField val rowStyle: FeaturedGroupScreenSettingsRowStyle? = null,
    @JvmField val sections: List<FeaturedGroupSectionDto>? = null,
)
