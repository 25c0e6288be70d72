/*
 * Reads and writes app settings and session values in the default SharedPreferences for the given
 * context, as the Dispatcher3 implementation. Each getter reads its key on every access, with a
 * fallback default. Each setter writes one key through the androidx edit block, which applies the
 * change asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.lansavio.repository.feed.models.FeedSortOrder

public class AppPreferences(context: Context): Dispatcher3 {
    @JvmField val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val sharedPreferences: SharedPreferences get() = preferences

    /**
     * Takes every key containing CONVERSATION_PENDING_TEXT, strips the dotted prefix and parses
     * the rest as a Long, so "CONVERSATION_PENDING_TEXT.42" maps to 42; a matching key with
     * another shape throws NumberFormatException, and a non-string value throws
     * ClassCastException.
     */
    public override val pendingConversationTexts: Map<Long, String> get() = preferences.all.filterKeys { it.contains("CONVERSATION_PENDING_TEXT") }.mapKeys { (key, _) -> key.removePrefix("CONVERSATION_PENDING_TEXT.").toLong() }.mapValues { (_, value) -> value as String }
    public override val currentUserEmail: String get() = preferences.getString("CURRENT_USER_EMAIL", "")!!
    public override val isCurrentUserBanned: Boolean get() = preferences.getBoolean("CURRENT_USER_IS_BANNED", false)
    public override val featuredGroupId: Long get() = preferences.getLong("FEATURED_GROUP_ID", 0L)
    public override val feedSortOrder: FeedSortOrder get() {
        // The order is stored as a numeric string defaulting to "0"; a code matching no
        // FeedSortOrder makes first throw NoSuchElementException.
        val code = preferences.getString("FEED_SORT_ORDER", 0.toString())!!.toInt()
        // Production builds take the first matching order; other builds require exactly one match.
        return if ("production" == "production") FeedSortOrder.values().first { it.code == code } else FeedSortOrder.values().single { it.code == code }
    }
    /**
     * Builds a per-sermon key, for example "SERMON_PLAYBACK_STATE.7" for id 7; this class neither
     * reads nor writes it.
     */
    public fun getSermonPlaybackStateKey(sermonId: Long): String = "SERMON_PLAYBACK_STATE.$sermonId"
    public override val registrationId: String get() = preferences.getString("REGISTRATION_ID", "")!!
    public override var userId: Long
        get() = preferences.getLong("USER_ID", -1L)
        set(value) { preferences.edit { putLong("USER_ID", value) } }
    public override fun setSecret(value: String) { preferences.edit { putString("SECRET", value) } }
    public override fun setToken(value: String) { preferences.edit { putString("TOKEN", value) } }
    public override fun setAppVersion(value: String?) { preferences.edit { putString("APP_VERSION", value) } }
    public override fun setDeviceName(value: String?) { preferences.edit { putString("DEVICE_NAME", value) } }
    public override fun setNotificationToken(value: String?) { preferences.edit { putString("NOTIFICATION_TOKEN", value) } }
    public override fun setOperatingSystemVersion(value: String?) { preferences.edit { putString("OPERATING_SYSTEM_VERSION", value) } }
    public override fun setSendAppLogs(value: Boolean) { preferences.edit { putBoolean("SEND_APP_LOGS", value) } }
}
