package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Ответ
 */
@JsonClass(generateAdapter = true)
data class CreateReplyRequestDto(
    /**
     * Тип записи для ответа
     */
    @JvmField val itemKind: FeedItemKind,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val url: String? = null,
    @JvmField val mediaIds: List<String>? = null,
    @JvmField val creatorId: Long? = null
)
