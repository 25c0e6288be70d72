package com.lansavio.repository

import com.lansavio.repository.network.mobileapi.dtos.NotificationDto

/** A notification as the notifications screen lists it. */
typealias Notification = NotificationDto
