package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Both flags are nullable, so null must be handled apart from false.
 */
@EK(generateAdapter = true)
public data class ConversationActionsDto(
    public val seeParticipants: Boolean? = null,
    public val startVideoChat: Boolean? = null,
)
