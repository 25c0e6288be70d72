package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * users is nullable, so a null list differs from an empty one.
 */
@EK(generateAdapter = true)
public data class ConversationAvatarsDto(
    public val group: String? = null,
    public val users: List<ConversationUserAvatarDto>? = null,
)
