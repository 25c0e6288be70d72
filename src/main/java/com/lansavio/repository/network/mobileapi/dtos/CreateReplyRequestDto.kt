package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Ответ
 */
@JsonClass(generateAdapter = true)
internal data class CreateReplyRequestDto(
    /**
     * Тип записи для ответа
     */
    val itemKind: FeedItemKind,
    val text: String? = null,
    val mentions: List<String>? = null,
    val url: String? = null,
    val mediaIds: List<String>? = null,
    val creatorId: Long? = null
)
