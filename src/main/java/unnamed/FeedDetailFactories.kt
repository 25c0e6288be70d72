package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider

/**
 * Providers of what the post and note screens' models are built with, under the names
 * FragmentViewModelFactory reads them by: the feed repository, the accounts repository
 * ([tracker]), the link preview repository ([notificationSubscriptionFacade]), the uploader of
 * reply assets ([feedUserManager]), the signed-in user, the mention suggestions
 * ([mentionTextUseCases]) and the usage tracker ([mvvmUseCases]).
 */
class FeedDetailDependencies(
    @JvmField val feedRepository: Provider<ActivityFeedRepo>,
    @JvmField val tracker: Provider<Repo>,
    @JvmField val notificationSubscriptionFacade: Provider<Repo>,
    @JvmField val feedUserManager: Provider<StagedAssetUploaderFactory>,
    @JvmField val authenticatedUser: Provider<AuthenticatedUser>,
    @JvmField val mentionTextUseCases: Provider<MentionViewModel>,
    @JvmField val mvvmUseCases: Provider<AnalyticsTracker>,
)

/** Builds the post screen's model; FragmentViewModelFactory adds the post from the screen's arguments. */
interface PostDetailViewModelFactory

class PostViewModelFactoryImpl(@JvmField val dependencies: FeedDetailDependencies) : PostDetailViewModelFactory

/** The note screen's model factory of the service container. */
class NoteDetailViewModelFactoryImpl(@JvmField val dependencies: FeedDetailDependencies) : NoteViewModelFactory {
    override fun create(args: NoteDetailFragmentArgs): NoteViewModel = NoteViewModel(
        args.noteId,
        args.note,
        args.scrollToReplies,
        dependencies.feedUserManager.get(),
        dependencies.feedRepository.get(),
        dependencies.tracker.get(),
        dependencies.authenticatedUser.get(),
        dependencies.mentionTextUseCases.get(),
        dependencies.mvvmUseCases.get(),
    )
}

/** Arguments of the feed item reactions screen: the feed item (`feed_item`), as ToFeedItemReactionsAction puts it. */
data class FeedReactionsArgs(val feedItem: FeedItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedReactionsArgs {
            bundle.classLoader = FeedReactionsArgs::class.java.classLoader
            val feedItem = requireNotNull(bundle.getParcelable<FeedItem>("feed_item")) { "Argument \"feed_item\" is missing" }
            return FeedReactionsArgs(feedItem)
        }
    }
}

/**
 * Arguments of the reply reactions screen: the id of the feed item (`id`) and of its reply
 * (`reply_id`), as ToReplyReactionsDirections puts them.
 */
data class ReplyReactionsArgs(val postId: Long, val replyId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplyReactionsArgs {
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            require(bundle.containsKey("reply_id")) { "Required argument \"reply_id\" is missing" }
            return ReplyReactionsArgs(bundle.getLong("id"), bundle.getLong("reply_id"))
        }
    }
}
