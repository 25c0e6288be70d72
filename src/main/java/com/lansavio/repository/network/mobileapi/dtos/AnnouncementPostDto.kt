/*
 * JSON model of an announcement: title, banner asset and announcing window, kept as unparsed date
 * strings; only webAddress may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AnnouncementPostDto(
    @JvmField public val title: String,
    @JvmField public val startAnnouncingDate: String,
    @JvmField public val endAnnouncingDate: String,
    @JvmField public val banner: AmberAssetDto,
    @JvmField public val webAddress: String? = null,
)
