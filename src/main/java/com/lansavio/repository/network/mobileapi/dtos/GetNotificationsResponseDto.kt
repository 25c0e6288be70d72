package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * notifications is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetNotificationsResponseDto(
    @JvmField val notifications: List<NotificationDto>
)
