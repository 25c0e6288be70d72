/*
 * Holds a prayer post for JSON exchange; kind is required, while recipient, content, assets and
 * preview may be absent.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class PrayerPostDto(
    @JvmField val kind: PrayerKind,
    @JvmField val recipient: PrayerRecipient? = null,
    @JvmField val content: PrayerContent? = null,
    @JvmField val assets: List<AmberAssetDto>? = null,
    @JvmField val preview: PreviewDto? = null,
)
