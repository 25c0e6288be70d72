package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * kind, height and foreground are required; every remaining field is nullable and defaults to
 * null.
 */
@EK(generateAdapter = true)
data class FeaturedGroupSectionDto(
    val kind: FeaturedGroupSectionKind,
    val height: Double,
    val foreground: FeaturedGroupSectionForegroundDto,
    val destinationUrl: String? = null,
    val backgroundColor: ColorDto? = null,
    val backgroundAsset: AmberAssetDto? = null,
    val bibleApp: FeaturedGroupScreenSectionBibleApp? = null,
)
