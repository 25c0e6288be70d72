/*
 * JSON model of one calendar entry: id, title, start, end and allDay are required and Moshi fails
 * on a missing one, while the other fields default to null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * start and end are kept as unparsed strings, so no date format is checked while decoding.
 */
@JsonClass(generateAdapter = true)
public data class CalendarItemDto(
    @JvmField public val id: String,
    @JvmField public val title: String,
    @JvmField public val start: String,
    @JvmField public val end: String,
    @JvmField public val allDay: Boolean,
    @JvmField public val location: String? = null,
    @JvmField public val locationAddress: String? = null,
    @JvmField public val recurrence: RecurrenceDto? = null,
    @JvmField public val description: String? = null,
    @JvmField public val coverPhoto: CroppedAmberImageDto? = null,
    @JvmField public val videoUrl: String? = null,
    @JvmField public val phoneNumber: String? = null,
    @JvmField public val rsvp: RsvpDto? = null,
    @JvmField public val registration: EventRegistrationDto? = null,
)
