/*
 * Each extension on AppInjector returns a new fragment on every call, built from the injector's
 * graph, fragment factory and usage reporter. Services wrapped in Provider lambdas are fetched
 * from the graph only when a provider's get() runs, not while the fragment is built. The tracker
 * and each HashTagger are obtained afresh for every fragment. A failing cast in either private
 * property throws ClassCastException.
 */
package unnamed

import com.lansavio.mobile.activityfeed.note.NoteDetailFragment
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment
import com.lansavio.mobile.posts.ForSalePostFragment
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.mobile.posts.PostFragment
import com.lansavio.mobile.posts.composer.ReplyEditorFragment
import com.lansavio.mobile.posts.prayer.PrayerPostFragment
import com.lansavio.mobile.posts.reactions.feed.FeedReactionsFragment
import com.lansavio.mobile.posts.reactions.reply.ReplyReactionsFragment
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import javax.inject.Provider

/*
 * How the injector builds the post and note screens, their content fragments, the reply editor and
 * the reactions screens, each with what its constructor takes.
 */

private val AppInjector.tracker: AnalyticsTracker get() = usageReporterProvider.get() as AnalyticsTracker

/**
 * Each read casts the same fragmentFactory again. The post and reply builders below need this
 * narrower type, while PresetWebFragment.Factory and ContentFragmentFactory take fragmentFactory
 * uncast.
 */
private val AppInjector.appFragmentFactory: ProviderFragmentFactory get() = fragmentFactory as ProviderFragmentFactory

/**
 * Builds a new set of providers on every call, so the post and note screens each hold their own.
 * The second and third slots both lead to graph.repository(), cast to Repo when read.
 */
private fun AppInjector.feedDetailDependencies() = FeedDetailDependencies(
    Provider { graph.activityFeedRepository() as ActivityFeedRepo },
    Provider { graph.repository() as Repo },
    Provider { graph.repository() as Repo },
    Provider { stagedAssetUploaderFactory() },
    Provider { graph.authenticatedUser() },
    Provider { mentionViewModel() },
    Provider { tracker },
)

/**
 * The fragment factory and HashTagger providers run on each get(), so every get() yields a new
 * HashTagger. The usage reporter provider is handed on unchanged.
 */
private fun AppInjector.replyAdapterComponent(): ServiceContract = DefaultServiceContract(
    AdapterProviders(Provider { appFragmentFactory }, usageReporterProvider, Provider { HashTagger(tracker) })
)

/**
 * The five FragmentFactoryHolder arguments are separate wrappers around the same cast fragment
 * factory.
 */
internal fun AppInjector.postFragment() = PostFragment(
    PostViewModelFactoryImpl(feedDetailDependencies()),
    PresetWebFragment.Factory(fragmentFactory),
    replyAdapterComponent(),
    stagedAssetAdapterFactory(),
    graph.authenticatedUser(),
    FragmentFactoryHolder(appFragmentFactory),
    FragmentFactoryHolder(appFragmentFactory),
    FragmentFactoryHolder(appFragmentFactory),
    FragmentFactoryHolder(appFragmentFactory),
    FragmentFactoryHolder(appFragmentFactory),
    tracker,
)

internal fun AppInjector.noteDetailFragment() = NoteDetailFragment(
    NoteDetailViewModelFactoryImpl(feedDetailDependencies()),
    PresetWebFragment.Factory(fragmentFactory),
    replyAdapterComponent(),
    stagedAssetAdapterFactory(),
    graph.authenticatedUser(),
    tracker,
    ContentFragmentFactory(fragmentFactory),
)

internal fun AppInjector.regularPostFragment() = RegularPostFragment(tracker, HashTagger(tracker))

internal fun AppInjector.forSalePostFragment() = ForSalePostFragment(
    EditForSalePostViewModelFactory(EditForSalePostDependencies(Provider { graph.activityFeedRepository() })),
    tracker,
    HashTagger(tracker),
)

internal fun AppInjector.announcementFragment() = AnnouncementFragment(tracker, linkProcessorFactory, HashTagger(tracker))

internal fun AppInjector.prayerPostFragment() = PrayerPostFragment(tracker, HashTagger(tracker))

internal fun AppInjector.articlePostFragment() = ArticlePostFragment(tracker)

internal fun AppInjector.noteContentFragment() = ContentFragment(tracker)

/**
 * The reply editor reaches the feed repository, the repository and the mention view model through
 * providers, uncast, unlike feedDetailDependencies.
 */
internal fun AppInjector.replyEditorFragment() = ReplyEditorFragment(
    ReplyEditorViewModelFactoryImpl(
        ReplyEditorViewModelDependencies(
            Provider { graph.activityFeedRepository() },
            Provider { graph.repository() },
            Provider { mentionViewModel() },
        )
    ),
    tracker,
)

internal fun AppInjector.feedReactionsFragment() = FeedReactionsFragment(
    FeedReactionsViewModelFactoryImpl(ReactionsDependencies(Provider { graph.activityFeedRepository() })),
    tracker,
)

internal fun AppInjector.replyReactionsFragment() = ReplyReactionsFragment(
    ReplyReactionsViewModelFactoryImpl(ReactionsDependencies(Provider { graph.activityFeedRepository() })),
    tracker,
)
