/*
 * Request body for device registration details. Because every field defaults to null, a caller can
 * send only the changed fields, such as a new notificationToken.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRegistrationAndDeviceRequestDto(
    @JvmField val name: String? = null,
    @JvmField val operatingSystemVersion: String? = null,
    @JvmField val notificationToken: String? = null,
    @JvmField val applicationVersion: String? = null
)
