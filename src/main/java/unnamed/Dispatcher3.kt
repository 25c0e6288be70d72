package unnamed

import com.lansavio.repository.feed.models.FeedSortOrder

/**
 * The signed-in user's key-value store; AppPreferences keeps it in the default SharedPreferences.
 */
interface Dispatcher3 {
    val pendingConversationTexts: Map<Long, String>
    val currentUserEmail: String
    val isCurrentUserBanned: Boolean
    val featuredGroupId: Long
    val feedSortOrder: FeedSortOrder
    val registrationId: String

    /** -1 means no user is signed in. */
    var userId: Long

    fun setSecret(value: String)
    fun setToken(value: String)
    fun setAppVersion(value: String?)
    fun setDeviceName(value: String?)
    fun setNotificationToken(value: String?)
    fun setOperatingSystemVersion(value: String?)
    fun setSendAppLogs(value: Boolean)
}
