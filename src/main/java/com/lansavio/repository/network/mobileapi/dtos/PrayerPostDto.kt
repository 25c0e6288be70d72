package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Only kind is required; Moshi rejects the payload if it is missing or null.
 */
public data class PrayerPostDto(
    val kind: PrayerKind,
    val recipient: PrayerRecipient? = null,
    val content: PrayerContent? = null,
    val assets: List<Unit?>? = null,
    val preview: PreviewDto? = null,
)
