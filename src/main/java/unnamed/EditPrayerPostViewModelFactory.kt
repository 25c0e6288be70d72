package unnamed

import com.lansavio.mobile.posts.composer.prayer.EditPrayerPostViewModel
import com.lansavio.repository.feed.models.Post
import javax.inject.Provider

/** Builds the view model that edits a prayer post, from the service container's feed repository. */
class EditPrayerPostViewModelFactory(@JvmField val feedRepository: Provider<FeedRepository>) {
    fun create(post: Post.Prayer): EditPrayerPostViewModel = EditPrayerPostViewModel(feedRepository.get(), post)
}
