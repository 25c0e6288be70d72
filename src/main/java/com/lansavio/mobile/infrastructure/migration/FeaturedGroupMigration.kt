/*
 * Moves the featured group held in preferences as a bare id into the repository as a full group
 * account with its settings, then clears the stored id. The account and its settings are loaded on
 * the IO dispatcher, and the save only happens when the id resolves to a group.
 */
package com.lansavio.mobile.infrastructure.migration

import androidx.core.content.edit
import com.lansavio.repository.Repo
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.Repository as AppRepository
import unnamed.Dispatcher3
import unnamed.IoDispatcherHolder
import unnamed.ItemSource

class FeaturedGroupMigration(
    private val preferenceStore: Dispatcher3,
    private val repo: AppRepository
) : ItemSource {
    override val title = FeaturedGroupMigration::class.simpleName!!

    /**
     * The bound includes 104060877, and a stored id of 0 means there is nothing to migrate.
     */
    override fun isSelected(migrationVersionCode: Int) =
        migrationVersionCode <= 104060877 && (preferenceStore as AppPreferences).featuredGroupId != 0L

    override suspend fun fetchData(): Boolean {
        val featuredGroup = withContext(IoDispatcherHolder.ioDispatcher) {
            (repo as Repo).getAccount((preferenceStore as AppPreferences).featuredGroupId.toString()) as? Account.Group
        } ?: return false
        val settings = withContext(IoDispatcherHolder.ioDispatcher) {
            (repo as Repo).getFeaturedGroupSettings((preferenceStore as AppPreferences).featuredGroupId)
        }

        (repo as Repo).saveFeaturedGroup(featuredGroup, settings)

        (preferenceStore as AppPreferences).preferences.edit {
            // Writing 0 rather than removing the key makes featuredGroupId read as 0, so
            // isSelected stops selecting this migration.
            putLong("FEATURED_GROUP_ID", 0L)
        }

        return true
    }
}
