package unnamed

import javax.inject.Provider

/*
 * How the injector builds the post editors: the view model every editor shares with the editor
 * container (EditPostViewModel) and the view model of each kind's editor.
 */

internal fun AppInjector.editPostViewModelFactory() = EditPostViewModelFactory(
    EditPostDependencies(
        Provider { graph.authenticatedUser() },
        Provider { stagedAssetUploaderFactory() },
        Provider { graph.activityFeedRepository() },
        Provider { graph.repository() },
        Provider { graph.repository() },
        Provider { mentionViewModel() },
    )
)

internal fun AppInjector.editRegularPostViewModelFactory() = RegularPostFactoryProvider(Provider { graph.activityFeedRepository() })

internal fun AppInjector.editForSalePostViewModelFactory() =
    EditForSalePostViewModelFactory(EditForSalePostDependencies(Provider { graph.activityFeedRepository() }))

internal fun AppInjector.editAnnouncementPostViewModelFactory() =
    EditAnnouncementPostViewModelFactory(Provider { graph.activityFeedRepository() })

internal fun AppInjector.editPrayerPostViewModelFactory() = EditPrayerPostViewModelFactory(Provider { graph.activityFeedRepository() })

internal fun AppInjector.editArticleViewModelFactory() =
    EditArticleViewModelFactory(ArticleViewModelProviders(Provider { graph.activityFeedRepository() }, Provider { graph.repository() }))
