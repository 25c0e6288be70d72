package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * attendingStatus is required and non-null. occurrenceDate and guestCount default to null.
 */
@EK(generateAdapter = true)
data class RsvpToEventRequestDto(
    val attendingStatus: EventAttendanceStatus,
    val occurrenceDate: String? = null,
    val guestCount: Int? = null
)
