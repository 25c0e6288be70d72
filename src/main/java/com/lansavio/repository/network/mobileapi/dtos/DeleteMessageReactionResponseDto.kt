package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Ответ на удаление реакции на сообщение
 */
@JsonClass(generateAdapter = true)
data class DeleteMessageReactionResponseDto(
    @JvmField val reactions: List<TextReactionDto>? = null
)
