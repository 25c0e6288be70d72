package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansavio.mobile.posts.prayer.PrayerPostFragment
import com.lansavio.repository.feed.models.Post

/**
 * Builds the reaction state of the prayer a [PrayerPostFragment] shows, read from the "post_key"
 * argument the post screen sets; throws IllegalArgumentException when it is missing.
 */
class PrayerReactionStateFactory(private val fragment: PrayerPostFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val prayer = fragment.arguments?.getParcelable<Post.Prayer>("post_key")
            ?: throw IllegalArgumentException("Cannot display post content without data in fragment arguments")
        return PrayerReactionState(prayer) as T
    }
}
