package unnamed

import com.lansavio.repository.models.post.prayer.Prayer

/**
 * The prayer part of a draft post.
 */
data class PrayerDraftPost(@JvmField val prayer: Prayer)
