/*
 * One screen section with required kind, height and foreground; its destination link, background
 * color, background asset and bibleApp value are each optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks kind, height or foreground.
 */
@JsonClass(generateAdapter = true)
data class FeaturedGroupSectionDto(
    @JvmField val kind: FeaturedGroupSectionKind,
    @JvmField val height: Double,
    @JvmField val foreground: FeaturedGroupSectionForegroundDto,
    @JvmField val destinationUrl: String? = null,
    @JvmField val backgroundColor: ColorDto? = null,
    @JvmField val backgroundAsset: AmberAssetDto? = null,
    @JvmField val bibleApp: FeaturedGroupScreenSectionBibleApp? = null,
)
