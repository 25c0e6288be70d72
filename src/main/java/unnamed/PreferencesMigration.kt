package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Moves the app-wide values that older versions kept in the user's default preferences into the
 * app preference store, so that signing out, which clears the user's preferences, keeps them.
 */
class PreferencesMigration(
    private val appPreferences: AppPreferencesStore,
    private val userPreferences: SharedPreferences,
) : ItemSource {

    override val title: String = PreferencesMigration::class.java.simpleName

    override fun isSelected(index: Int): Boolean = APP_KEYS.any { userPreferences.contains(it) }

    override suspend fun fetchData(): Boolean {
        val values = userPreferences.all.filterKeys { it in APP_KEYS }
        appPreferences.preferences.edit(commit = true) {
            values.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                }
            }
        }
        userPreferences.edit(commit = true) { APP_KEYS.forEach { remove(it) } }
        return true
    }

    private companion object {
        val APP_KEYS = setOf("APP_GENERATED_DEVICE_ID", "SHAKE_ENABLED", "REVIEW_EVENTS_COUNT", "REVIEW_START_DATE_MILLIS")
    }
}
