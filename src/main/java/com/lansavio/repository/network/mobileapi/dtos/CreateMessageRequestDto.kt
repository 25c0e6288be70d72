package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Сообщение
 */
@JsonClass(generateAdapter = true)
data class CreateMessageRequestDto(
    @JvmField val kind: MessageKind,
    @JvmField val threadId: Long? = null,
    /**
     * URL медиа-данных
     */
    @JvmField val mediaUrl: String? = null,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null
)
