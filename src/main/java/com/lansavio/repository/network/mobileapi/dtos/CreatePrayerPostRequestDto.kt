package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Создание записи с запросом на молитву.
 */
@JsonClass(generateAdapter = true)
internal data class CreatePrayerPostRequestDto(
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
    /**
     * Тип
     */
    val prayerKind: PrayerKind,
    /**
     * Получатель запроса
     */
    val prayerRecipient: PrayerRecipient? = null,
    /**
     * Контент
     */
    val prayerContent: PrayerContent? = null,
    val mentions: List<String>? = null,
    val permission: PostPermissionDto? = null,
    val author: AccountKind? = null
)
