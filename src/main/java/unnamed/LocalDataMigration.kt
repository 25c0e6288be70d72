package unnamed

import android.content.Context

/**
 * Deletes the local data that a signed-out install of an older version left behind: the
 * database, which is fetched again after sign-in.
 */
class LocalDataMigration(
    private val context: Context,
    private val userPreferences: AppPreferences,
) : ItemSource {

    override val title: String = LocalDataMigration::class.java.simpleName

    override fun isSelected(index: Int): Boolean = index < 104060969 && userPreferences.userId == -1L

    override suspend fun fetchData(): Boolean {
        context.databaseList().forEach { context.deleteDatabase(it) }
        return true
    }
}
