package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Взаимодействие с контактом
 */
@JsonClass(generateAdapter = true)
data class CreatePersonInteractionRequestDto(
    /**
     * Идентификатор записи контакта
     */
    @JvmField val personRecordId: String,
    /**
     * Комментарий
     */
    @JvmField val notes: String? = null,
    /**
     * Идентификаторы записей людей, участвующих во взаимодействии
     */
    @JvmField val completedByRecordIds: List<String>? = null,
    /**
     * Тип взаимодействия
     */
    @JvmField val kind: InteractionKind,
    /**
     * Дата взаимодействия
     */
    @JvmField val date: String
)
