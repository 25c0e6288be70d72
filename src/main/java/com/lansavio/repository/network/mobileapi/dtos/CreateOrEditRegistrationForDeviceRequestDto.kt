package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Запрос на создание или изменение регистрации устройства
 */
@JsonClass(generateAdapter = true)
data class CreateOrEditRegistrationForDeviceRequestDto(
    @JvmField val model: String,
    @JvmField val name: String,
    @JvmField val platform: OperatingSystem,
    @JvmField val operatingSystemVersion: String,
    @JvmField val notificationToken: String? = null,
    @JvmField val applicationVersion: String
)
