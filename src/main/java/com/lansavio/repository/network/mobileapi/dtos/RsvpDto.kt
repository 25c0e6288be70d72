/*
 * Parses an event's RSVP state via a Moshi-generated adapter; allowGuests is the only required
 * JSON property.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RsvpDto (
    @JvmField val attendingStatus: EventAttendanceStatus? = null,
    @JvmField val guestCount: Int? = null,
    @JvmField val respondByDate: String? = null,
    @JvmField val allowGuests: Boolean
)
