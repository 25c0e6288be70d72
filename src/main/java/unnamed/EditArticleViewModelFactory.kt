package unnamed

import javax.inject.Provider

/**
 * What the article editor builds its EditArticlePostViewModel from (see PostViewModelFactory): the
 * post comes from the screen, the repositories from [providers].
 */
class EditArticleViewModelFactory(@JvmField val providers: ArticleViewModelProviders)

/** Providers of the repositories an EditArticlePostViewModel is built with. */
class ArticleViewModelProviders(
    @JvmField val repository: Provider<FeedRepository>,
    @JvmField val service: Provider<Repository>,
)
