package com.lansavio.mobile.infrastructure.bridgecommander.data

import unnamed.EK

/**
 * Only title, start and end are required; every other field defaults to null when not supplied.
 */
@EK(generateAdapter = true)
data class IcsDownloadDto(
    val eventId: Long? = null,
    val groupId: String? = null,
    val signalId: String? = null,
    val bulletinId: Long? = null,
    val presentationId: String? = null,
    val title: String,
    val start: String,
    val end: String,
    val allDay: Boolean? = null,
    val location: String? = null,
    val locationAddress: String? = null,
    val details: String? = null,
    val recurrenceRule: String? = null,
)
