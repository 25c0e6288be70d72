package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Only mode is required; every other setting, including sections, may be null.
 */
@EK(generateAdapter = true)
data class FeaturedGroupScreenSettingsDto(
    val mode: FeaturedGroupScreenSettingsMode,
    val logoSize: Double? = null,
    val layout: FeaturedGroupScreenSettingsLayout? = null,
    val rowStyle: FeaturedGroupScreenSettingsRowStyle? = null,
    val sections: List<FeaturedGroupSectionDto>? = null,
)
