/*
 * Unread-message and new-notification counts; either may be missing, so callers must handle null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCountsResponseDto(@JvmField val unreadMessages: Int? = null, @JvmField val newNotifications: Int? = null)
