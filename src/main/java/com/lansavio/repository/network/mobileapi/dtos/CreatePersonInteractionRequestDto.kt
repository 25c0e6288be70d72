package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Взаимодействие с контактом
 */
@JsonClass(generateAdapter = true)
internal data class CreatePersonInteractionRequestDto(
    /**
     * Идентификатор записи контакта
     */
    val personRecordId: String,
    /**
     * Комментарий
     */
    val notes: String? = null,
    /**
     * Идентификаторы записей людей, участвующих во взаимодействии
     */
    val completedByRecordIds: List<String>? = null,
    /**
     * Тип взаимодействия
     */
    val kind: InteractionKind,
    /**
     * Дата взаимодействия
     */
    val date: String
)
