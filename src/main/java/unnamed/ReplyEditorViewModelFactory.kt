package unnamed

import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import javax.inject.Provider

/** Hands the reply editor what its ReplyEditorViewModel is built with. */
interface ReplyEditorViewModelFactory

/** The service container's ReplyEditorViewModelFactory: the view model takes its dependencies from [dependencies]. */
class ReplyEditorViewModelFactoryImpl(@JvmField val dependencies: ReplyEditorViewModelDependencies) : ReplyEditorViewModelFactory

/**
 * Providers of what a ReplyEditorViewModel is built with: the feed repository, the repository
 * that fetches link previews, and the mention suggestions.
 */
class ReplyEditorViewModelDependencies(
    @JvmField val feedRepository: Provider<FeedRepository>,
    @JvmField val notificationSubscriptionFacade: Provider<Repository>,
    @JvmField val mentionTextUseCases: Provider<MentionViewModel>,
)
