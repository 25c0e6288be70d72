package com.lansavio.mobile.infrastructure

/** A screen that shows badge counts and can fetch them anew. */
interface BadgeUpdater {
    suspend fun updateBadges()
}
