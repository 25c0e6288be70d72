/*
 * Pairs required calendar details with an optional permission; Moshi fails parsing when details is
 * missing.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFeedItemDto(
    @JvmField val permission: PostPermissionDto? = null,
    @JvmField val details: CalendarItemDto,
)
