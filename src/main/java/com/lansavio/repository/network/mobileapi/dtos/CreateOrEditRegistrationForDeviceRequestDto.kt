package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Запрос на создание или изменение регистрации устройства
 */
@JsonClass(generateAdapter = true)
internal data class CreateOrEditRegistrationForDeviceRequestDto(
    val model: String,
    val name: String,
    val platform: OperatingSystem,
    val operatingSystemVersion: String,
    val notificationToken: String? = null,
    val applicationVersion: String
)
