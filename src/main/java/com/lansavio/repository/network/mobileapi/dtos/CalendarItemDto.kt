package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * id, title, start, end and allDay are required; start and end stay unparsed strings, and every
 * other field defaults to null.
 */
@EK(generateAdapter = true)
public data class CalendarItemDto(
    public val id: String,
    public val title: String,
    public val start: String,
    public val end: String,
    public val allDay: Boolean,
    public val location: String? = null,
    public val locationAddress: String? = null,
    public val recurrence: RecurrenceDto? = null,
    public val description: String? = null,
    public val coverPhoto: CroppedAmberImageDto? = null,
    public val videoUrl: String? = null,
    public val phoneNumber: String? = null,
    public val rsvp: RsvpDto? = null,
    public val registration: EventRegistrationDto? = null,
)
