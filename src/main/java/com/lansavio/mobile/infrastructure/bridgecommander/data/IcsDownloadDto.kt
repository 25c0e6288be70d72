/*
 * Carries a calendar entry's fields for JSON through Moshi, with a generated adapter; title, start
 * and end are required, while every other field defaults to null and may be absent.
 */
package com.lansavio.mobile.infrastructure.bridgecommander.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcsDownloadDto(
    @JvmField val eventId: Long? = null,
    @JvmField val groupId: String? = null,
    @JvmField val signalId: String? = null,
    @JvmField val bulletinId: Long? = null,
    @JvmField val presentationId: String? = null,
    @JvmField val title: String,
    @JvmField val start: String,
    @JvmField val end: String,
    @JvmField val allDay: Boolean? = null,
    @JvmField val location: String? = null,
    @JvmField val locationAddress: String? = null,
    @JvmField val details: String? = null,
    @JvmField val recurrenceRule: String? = null,
)
