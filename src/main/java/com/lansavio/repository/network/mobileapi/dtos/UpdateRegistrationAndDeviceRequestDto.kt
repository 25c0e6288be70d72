package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Each field defaults to null, so the constructor accepts any subset of values.
 */
@JsonClass(generateAdapter = true)
data class UpdateRegistrationAndDeviceRequestDto(
    val name: String? = null,
    val operatingSystemVersion: String? = null,
    val notificationToken: String? = null,
    val applicationVersion: String? = null
)
