package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Reactions arrive as a list of lists, and the outer list itself may be null.
 */
@EK(generateAdapter = true)
data class GetMessageReactionResponseDto(
    val reactions: List<List<MessageReactionDto>>? = null
)
