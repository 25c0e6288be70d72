/*
 * Event RSVP request body; attendingStatus is required, while occurrenceDate and guestCount may be
 * omitted.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RsvpToEventRequestDto(
    @JvmField val attendingStatus: EventAttendanceStatus,
    @JvmField val occurrenceDate: String? = null,
    @JvmField val guestCount: Int? = null
)
