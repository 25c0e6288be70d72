/*
 * Registration state parsed from JSON, where isOpen and registerByDate are required; dates stay
 * raw strings, not parsed dates.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRegistrationDto(
    @JvmField val userStatus: EventUserRegistrationStatus? = null,
    @JvmField val isOpen: Boolean,
    @JvmField val registerStartDate: String? = null,
    @JvmField val registerByDate: String,
)
