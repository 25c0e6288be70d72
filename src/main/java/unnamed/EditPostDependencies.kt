package unnamed

import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider

/** Providers of what the view model of the post editor (EditPostViewModel) is built with. */
class EditPostDependencies(
    @JvmField val userProvider: Provider<AuthenticatedUser>,
    @JvmField val uploaderFactoryProvider: Provider<StagedAssetUploaderFactory>,
    @JvmField val feedRepositoryProvider: Provider<FeedRepository>,
    @JvmField val accountRepositoryProvider: Provider<Repository>,
    @JvmField val groupRepositoryProvider: Provider<Repository>,
    @JvmField val mentionViewModelProvider: Provider<MentionViewModel>,
)
