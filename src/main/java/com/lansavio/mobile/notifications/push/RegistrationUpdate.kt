package com.lansavio.mobile.notifications.push

/**
 * The fields of a device registration to send to the server. The notification token is always
 * sent; a null field is unchanged since the last registration.
 */
internal data class RegistrationUpdate(
    val notificationToken: String,
    var deviceName: String? = null,
    var operatingSystemVersion: String? = null,
    var appVersion: String? = null,
)
