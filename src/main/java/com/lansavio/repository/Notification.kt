package com.lansavio.repository

import unnamed.Notification2

/** A notification as the notifications screen lists it. */
typealias Notification = Notification2
