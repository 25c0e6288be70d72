/*
 * Clears the stored featured groups, then runs FeaturedGroupRefresher on the member directory DAO
 * through CoroutinesRoom.execute, whose true flag runs it as a transaction.
 */
package com.lansavio.repository

import androidx.room.CoroutinesRoom
import unnamed.FeaturedGroupRefresher
import com.lansavio.repository.database.dao.MemberDirectoryDao_Impl as MemberDirectoryReader

internal suspend fun Repo.saveFeaturedGroup() {
    // This clear completes before, and outside, that transaction.
    database.memberDirectoryDao().clearFeaturedGroups()

    val dao = database.memberDirectoryDao() as MemberDirectoryReader
    val featuredGroupRefresher = FeaturedGroupRefresher(dao)
    CoroutinesRoom.execute(
        dao.getDatabase(),
        true,
        featuredGroupRefresher
    )
}
