package com.lansavio.mobile.infrastructure

import androidx.lifecycle.LiveData

/** A screen that shows badge counts and can fetch them anew. */
interface BadgeUpdater {
    /** The count of unread notifications. */
    val notificationCount: LiveData<Int>

    suspend fun updateBadges()
}
