package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Dates stay as unparsed strings; only webAddress may be null.
 */
@EK(generateAdapter = true)
public data class AnnouncementPostDto(
    public val title: String,
    public val startAnnouncingDate: String,
    public val endAnnouncingDate: String,
    public val banner: AmberAssetDto,
    public val webAddress: String? = null,
)
