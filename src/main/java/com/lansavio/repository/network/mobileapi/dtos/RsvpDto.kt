package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * allowGuests is the only field without a default, so it must be supplied. The other three default
 * to null when omitted.
 */
@EK(generateAdapter = true)
data class RsvpDto (
    val attendingStatus: EventAttendanceStatus? = null,
    val guestCount: Int? = null,
    val respondByDate: String? = null,
    val allowGuests: Boolean
)
