package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Сообщение
 */
@JsonClass(generateAdapter = true)
internal data class CreateMessageRequestDto(
    val kind: MessageKind,
    val threadId: Long? = null,
    /**
     * URL медиа-данных
     */
    val mediaUrl: String? = null,
    val text: String? = null,
    val mentions: List<String>? = null
)
