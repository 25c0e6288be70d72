package unnamed

import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostViewModel
import com.lansavio.repository.feed.models.Post
import javax.inject.Provider

/** Builds the view model that edits an announcement, from the service container's feed repository. */
class EditAnnouncementPostViewModelFactory(@JvmField val feedRepository: Provider<FeedRepository>) {
    fun create(post: Post.Announcement): EditAnnouncementPostViewModel = EditAnnouncementPostViewModel(feedRepository.get(), post)
}
