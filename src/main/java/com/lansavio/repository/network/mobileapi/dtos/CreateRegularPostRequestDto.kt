package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Создание записи.
 */
@JsonClass(generateAdapter = true)
internal data class CreateRegularPostRequestDto(
    /**
     * Идентификатор места назначения
     */
    val destinationId: Long,
    /**
     * Текст
     */
    val text: String? = null,
    /**
     * URL
     */
    val url: String? = null,
    /**
     * Массив идентификаторов медиа-данных
     */
    val mediaIds: List<String>? = null,
    val mentions: List<String>? = null,
    val permission: PostPermissionDto? = null,
    val author: AccountKind? = null
)
