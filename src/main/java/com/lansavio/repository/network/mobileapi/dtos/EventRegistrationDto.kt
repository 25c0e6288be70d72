package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * registerByDate is required but registerStartDate may be null; both stay unparsed strings.
 */
@EK(generateAdapter = true)
data class EventRegistrationDto(
    val userStatus: EventUserRegistrationStatus? = null,
    val isOpen: Boolean,
    val registerStartDate: String? = null,
    val registerByDate: String,
)
