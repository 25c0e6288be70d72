package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Создание записи с запросом на молитву.
 */
@JsonClass(generateAdapter = true)
data class CreatePrayerPostRequestDto(
    /**
     * Идентификатор места назначения
     */
    @JvmField val destinationId: Long,
    /**
     * Текст
     */
    @JvmField val text: String? = null,
    /**
     * URL
     */
    @JvmField val url: String? = null,
    /**
     * Массив идентификаторов медиа-данных
     */
    @JvmField val mediaIds: List<String>? = null,
    /**
     * Тип
     */
    @JvmField val prayerKind: PrayerKind,
    /**
     * Получатель запроса
     */
    @JvmField val prayerRecipient: PrayerRecipient? = null,
    /**
     * Контент
     */
    @JvmField val prayerContent: PrayerContent? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val permission: PostPermissionDto? = null,
    @JvmField val author: AccountKind? = null
)
