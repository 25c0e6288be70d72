package unnamed

import com.lansavio.mobile.posts.composer.regular.EditRegularPostViewModel
import com.lansavio.repository.feed.models.Post
import javax.inject.Provider

/** Builds the view model that edits a regular post, from the service container's feed repository. */
class RegularPostFactoryProvider(@JvmField val feedRepository: Provider<FeedRepository>) {
    internal fun create(post: Post.Regular): EditRegularPostViewModel = EditRegularPostViewModel(feedRepository.get(), post)
}
