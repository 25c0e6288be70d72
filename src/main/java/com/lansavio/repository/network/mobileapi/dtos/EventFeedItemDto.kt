package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * details is required at construction; permission may be null and defaults to null.
 */
@EK(generateAdapter = true)
data class EventFeedItemDto(
    val permission: PostPermissionDto? = null,
    val details: CalendarItemDto,
)
