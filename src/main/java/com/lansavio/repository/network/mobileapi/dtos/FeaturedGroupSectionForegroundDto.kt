package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * kind is required; text, icon and textAndIcon are separate nullable fields, each defaulting to
 * null.
 */
@EK(generateAdapter = true)
data class FeaturedGroupSectionForegroundDto(
    val kind: FeaturedGroupSectionForegroundKind,
    val alignment: FeaturedGroupSectionAlignment? = null,
    val text: FeaturedGroupSectionTextDto? = null,
    val icon: FeaturedGroupSectionIconDto? = null,
    val textAndIcon: FeaturedGroupSectionTextAndIconDto? = null,
)
