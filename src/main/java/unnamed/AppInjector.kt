/*
 * Builds and hands out the objects the app's screens need, drawing shared services from the
 * AppGraph passed in. Long-lived helpers such as the usage reporter, auth client, device
 * registrar, sign-out operator and link processor factory are lazy properties: each is built once,
 * on first read, and then shared by everything that asks for it. View models and fragments come
 * from two maps keyed by class whose Provider lambdas construct them with those shared helpers.
 * Many fragment providers pass viewModelFactory on, and a few pass fragmentFactory so that nested
 * screens come from the same map. The lambdas read the injector's properties only when they run,
 * so they must not run before the constructor has finished.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.lansavio.mobile.activityfeed.ActivityFeedFragment
import com.lansavio.mobile.activityfeed.ActivityFeedViewModel
import com.lansavio.mobile.featuredgroup.chooser.FeaturedGroupChooserFragment
import com.lansavio.mobile.infrastructure.media.upload.VideoDirectUploader
import com.lansavio.mobile.infrastructure.vcard.VCardParser
import com.lansavio.mobile.posts.HashTagger
import com.lansavio.mobile.featuredgroup.chooser.FeaturedGroupChooserViewModel
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment
import com.lansavio.mobile.groups.GroupListFragment
import com.lansavio.mobile.groups.GroupListViewModel
import com.lansavio.mobile.groups.GroupSearchFragment
import com.lansavio.mobile.infrastructure.accounts.AccountSearchViewModel
import com.lansavio.mobile.mainmenu.MainMenuFragment
import com.lansavio.mobile.mainmenu.MainMenuViewModel
import com.lansavio.mobile.messages.conversation.recipients.AddRecipientToTopicFragment
import com.lansavio.mobile.messages.conversation.recipients.AddRecipientToTopicViewModel
import com.lansavio.mobile.messages.conversationlist.ConversationListFragment
import com.lansavio.mobile.messages.conversationlist.ConversationListViewModel
import com.lansavio.mobile.notifications.NotificationsFragment
import com.lansavio.mobile.notifications.NotificationsViewModel
import com.lansavio.mobile.feedback.shake.ShakeFeedbackViewModel
import com.lansavio.mobile.home.HomeViewModel
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.login.LoginViewModel
import com.lansavio.mobile.login.WebAuthenticator
import com.lansavio.mobile.mainmenu.settings.SettingsFragment
import com.lansavio.mobile.mainmenu.settings.SettingsViewModel
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import com.lansavio.repository.network.authapi.client.AuthClient
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * The injector that screens, services and receivers get their dependencies from. It builds on the
 * application-wide [graph]: view models come from [viewModelFactory], fragments with constructor
 * arguments from [fragmentFactory]. Firebase objects are looked up only when first used.
 */
class AppInjector(val graph: AppGraph) {
    /**
     * Both getters return the same graph object as coreComponent and as graph itself, so callers
     * may use any of the three names.
     */
    val dependencies: AppGraph get() = graph
    val coreComponent: AppGraph get() = graph

    /**
     * The lazy delegate uses its default synchronized mode, so the reporter is built once even if
     * several threads read it first. graph.authenticatedUser() is called once, at that first read,
     * and its result is what the reporter keeps.
     */
    private val usageReporter by lazy { AnalyticsTracker(graph.context, graph.authenticatedUser()) }
    /**
     * Every get() returns the one shared reporter. The usageReporter lazy is not forced until the
     * first get(), so handing this Provider to other objects does not build the reporter.
     */
    val usageReporterProvider: Provider<UsageReporter> = Provider { usageReporter }

    // The portal answers with the web cookie of the user that signs the request.
    private val webAuthenticator by lazy { WebAuthenticator(graph.realtimeClient()) }
    /**
     * Used only by LoginViewModel. The interceptor gets a Provider rather than a user, so
     * authenticatedUser() is called each time the interceptor calls get(), not once when the
     * client is built.
     */
    private val authClient by lazy {
        AuthClient(graph.httpClient(), AccessTokenInterceptor(Provider { graph.authenticatedUser() }))
    }
    /**
     * One instance is shared by deviceRegistrar and by the ban appeal, shake feedback and feedback
     * view models. The Firebase singletons it needs are wrapped in Providers.
     */
    private val messagingSetup by lazy {
        MessagingSetup(Provider { FirebaseInstallations.getInstance() }, Provider { FirebaseMessaging.getInstance() })
    }
    /**
     * Built on first use, for example by the first LoginViewModel or by a call to
     * deviceRegistrar(). Every argument except the Dispatchers.IO dispatcher is taken from the
     * graph or from messagingSetup at that moment.
     */
    private val deviceRegistrar by lazy {
        DeviceRegistrar(
            graph.repository(),
            graph.appPreferences(),
            graph.userPreferences(),
            graph.context,
            messagingSetup,
            graph.appVersion,
            Dispatchers.IO,
        )
    }
    /**
     * Built once and shared by signOutOperator() and the image gallery's inject.
     * GoogleApiAvailability.getInstance() is called when the operator is built, while Crashlytics,
     * Installations and Messaging are reached through Providers.
     */
    private val signOutOperator by lazy {
        SignOutOperator(
            graph.context,
            graph.repository(),
            graph.userPreferences(),
            GoogleApiAvailability.getInstance(),
            Provider { FirebaseCrashlytics.getInstance() },
            Provider { FirebaseInstallations.getInstance() },
            Provider { FirebaseMessaging.getInstance() },
        )
    }

    /**
     * Each of these accessors returns the same lazy instance on every call; the first call builds
     * it if nothing else has already done so.
     */
    fun deviceRegistrar(): DeviceRegistrar = deviceRegistrar
    fun signOutOperator(): SignOutOperator = signOutOperator
    fun webAuthenticator(): WebAuthenticator = webAuthenticator

    /**
     * Read only through the Provider inside uploadDependencies, so the parser is not built until
     * that Provider's get() is called.
     */
    private val vCardParser by lazy { VCardParser(graph.realtimeClient(), graph.httpClient(), Dispatchers.IO) }

    /** What staged-asset uploaders and link processors are built from. */
    val uploadDependencies by lazy {
        // Most of these Providers call into the graph on each get(). The VideoDirectUploader
        // Provider constructs a new uploader every time, while the vCardParser and usage reporter
        // Providers always hand back their one shared instance.
        UploadDependencies(
            Provider { graph.repository() },
            Provider { Dispatchers.IO },
            Provider { graph.authenticatedUser() },
            Provider { graph.context.contentResolver },
            Provider { VideoDirectUploader(graph.repository(), graph.context.contentResolver) },
            usageReporterProvider,
            Provider { graph.context },
            Provider { vCardParser },
        )
    }
    /**
     * Reading this property forces uploadDependencies, though not the parser or the uploaders
     * inside it. The web fragments below read it directly, so building any of them builds the
     * UploadDependencies object if it does not exist yet.
     */
    val linkProcessorFactory: LinkProcessorFactory by lazy { AppLinkProcessorFactory(uploadDependencies) }

    /** View models by class; each call of a provider builds a new one. */
    val viewModelProviders: MutableMap<Class<out ViewModel>, Provider<out ViewModel>> = mutableMapOf(
        LoginViewModel::class.java to Provider {
            // The first LoginViewModel forces the authClient, usageReporter, deviceRegistrar and
            // webAuthenticator lazies; every later one reuses those same instances.
            LoginViewModel(
                graph.userPreferences(),
                graph.repository(),
                authClient,
                usageReporter,
                deviceRegistrar,
                webAuthenticator,
            )
        },
        HomeViewModel::class.java to Provider {
            // Repository and user preferences are fetched from the graph each time the provider
            // runs, and network or disk work is given Dispatchers.IO.
            HomeViewModel(graph.repository(), Dispatchers.IO, graph.userPreferences())
        },
        SettingsViewModel::class.java to Provider { SettingsViewModel(graph.repository()) },
        MainMenuViewModel::class.java to Provider { MainMenuViewModel(graph.repository(), Dispatchers.IO) },
        GroupListViewModel::class.java to Provider { GroupListViewModel(graph.repository(), Dispatchers.IO) },
        NotificationsViewModel::class.java to Provider { NotificationsViewModel(graph.repository(), Dispatchers.IO) },
        FeaturedGroupChooserViewModel::class.java to Provider { FeaturedGroupChooserViewModel(graph.repository()) },
        AccountSearchViewModel::class.java to Provider {
            // The authenticated user is read when the view model is built, so each instance keeps
            // the user that was current at that moment.
            AccountSearchViewModel(graph.authenticatedUser(), graph.repository(), Dispatchers.IO)
        },
        AddRecipientToTopicViewModel::class.java to Provider {
            // The view model receives the shared usage reporter, which forces it if no earlier
            // screen has done so.
            AddRecipientToTopicViewModel(graph.repository(), usageReporter)
        },
        ConversationListViewModel::class.java to Provider {
            // Each view model gets its own SocketListenerFactory, built around graph.moshi() as it
            // stands at that time.
            ConversationListViewModel(
                graph.repository(),
                graph.realtimeClient(),
                Dispatchers.IO,
                SocketListenerFactory(graph.moshi()),
            )
        },
        com.lansavio.mobile.sermons.sermonlist.SermonListViewModel::class.java to Provider {
            // This entry and several below are written with fully qualified class names; the key
            // and the constructed class must stay the same type for the cast in viewModelFactory
            // to hold.
            com.lansavio.mobile.sermons.sermonlist.SermonListViewModel(graph.repository(), Dispatchers.IO)
        },
        com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerViewModel::class.java to Provider {
            // Takes the same pair of arguments as the sermon list: the repository and
            // Dispatchers.IO.
            com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerViewModel(graph.repository(), Dispatchers.IO)
        },
        VideoPlayerViewModel::class.java to Provider {
            // DataSourceFactoryBuilder.buildHttpClient is called every time this provider runs,
            // passing graph.httpClientDependency() as it is at that moment.
            VideoPlayerViewModel(graph.context, DataSourceFactoryBuilder.buildHttpClient(graph.httpClientDependency()))
        },
        com.lansavio.mobile.infrastructure.banappeal.BanAppealViewModel::class.java to Provider {
            // Shares messagingSetup with the device registrar and the feedback view models, along
            // with the app preferences.
            com.lansavio.mobile.infrastructure.banappeal.BanAppealViewModel(graph.repository(), Dispatchers.IO, messagingSetup, graph.appPreferences())
        },
        ShakeFeedbackViewModel::class.java to Provider {
            // Receives the same five arguments, in the same order, as FeedbackViewModel further
            // down.
            ShakeFeedbackViewModel(
                graph.repository(),
                messagingSetup,
                graph.appPreferences(),
                graph.userPreferences(),
                usageReporter,
            )
        },
        // Part feed.
        ActivityFeedViewModel::class.java to Provider {
            // The second and third arguments both come from graph.repository(), called twice; the
            // first argument comes from the separate activity feed repository.
            ActivityFeedViewModel(
                graph.activityFeedRepository(),
                graph.repository(),
                graph.repository(),
                graph.userPreferences(),
            )
        },
        // End of part feed.
        // Part posts.
        // End of part posts.
        // Part composer.
        com.lansavio.mobile.posts.composer.PostEditorContainerViewModel::class.java to Provider {
            // stagedAssetUploaderFactory() and mentionViewModel() are called anew on every run of
            // this provider, and the authenticated user is read at that same moment.
            com.lansavio.mobile.posts.composer.PostCreatorContainerViewModel(
                graph.activityFeedRepository(),
                graph.repository(),
                graph.repository(),
                graph.authenticatedUser(),
                stagedAssetUploaderFactory(),
                mentionViewModel(),
            )
        },
        com.lansavio.mobile.posts.composer.regular.RegularPostCreatorViewModel::class.java to Provider {
            // Each post type's creator view model is given the activity feed repository; only the
            // article creator below also gets the main repository.
            com.lansavio.mobile.posts.composer.regular.RegularPostCreatorViewModel(graph.activityFeedRepository())
        },
        com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorViewModel::class.java to Provider {
            com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorViewModel(graph.activityFeedRepository())
        },
        com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorViewModel::class.java to Provider {
            com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorViewModel(graph.activityFeedRepository())
        },
        com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorViewModel::class.java to Provider {
            com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorViewModel(graph.activityFeedRepository())
        },
        com.lansavio.mobile.posts.composer.article.ArticlePostCreatorViewModel::class.java to Provider {
            // The article creator is the only post creator in this group that is given
            // graph.repository() as well as the activity feed repository.
            com.lansavio.mobile.posts.composer.article.ArticlePostCreatorViewModel(graph.activityFeedRepository(), graph.repository())
        },
        ArticleComposerViewModel::class.java to Provider { ArticleComposerViewModel(mentionViewModel()) },
        com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerViewModel::class.java to Provider {
            // The user is read when the picker is built, so later sign-ins do not reach an
            // existing picker.
            com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerViewModel(graph.authenticatedUser())
        },
        // End of part composer.
        // Part notifications.
        com.lansavio.mobile.feedback.FeedbackViewModel::class.java to Provider {
            // Built exactly like ShakeFeedbackViewModel, sharing messagingSetup and the usage
            // reporter with it.
            com.lansavio.mobile.feedback.FeedbackViewModel(
                graph.repository(),
                messagingSetup,
                graph.appPreferences(),
                graph.userPreferences(),
                usageReporter,
            )
        },
        // End of part notifications.
        // Part home.
        BaseWebViewModel::class.java to Provider { BaseWebViewModel() },
        // End of part home.
        // Part messages.
        com.lansavio.mobile.messages.conversation.ConversationViewModel::class.java to Provider {
            // The alias is read from user preferences under "CURRENT_USER_ALIAS" each time this
            // provider runs, so every view model keeps the value stored when it was built; null is
            // passed as the default for a missing key.
            com.lansavio.mobile.messages.conversation.ConversationViewModel(
                graph.repository(),
                -1L,
                null,
                graph.userPreferences().preferences.getString("CURRENT_USER_ALIAS", null),
                graph.moshi(),
                Dispatchers.IO,
                graph.realtimeClient(),
            )
        },
        com.lansavio.mobile.messages.conversation.editmessage.MessageEditorViewModel::class.java to Provider {
            // The mention view model is constructed right here with its own repository and
            // dispatcher, not requested from viewModelFactory, so each editor gets a fresh one
            // that no other screen shares.
            com.lansavio.mobile.messages.conversation.editmessage.MessageEditorViewModel(
                graph.repository(),
                com.lansavio.mobile.infrastructure.mention.AccountMentionViewModel(graph.repository(), Dispatchers.IO),
            )
        },
        com.lansavio.mobile.messages.createconversation.CreateTopicConversationViewModel::class.java to Provider {
            // Takes no arguments, so every instance starts from whatever defaults its own class
            // sets.
            com.lansavio.mobile.messages.createconversation.CreateTopicConversationViewModel()
        },
        // End of part messages.
        // Part groups.
        com.lansavio.mobile.featuredgroup.FeaturedGroupViewModel::class.java to Provider {
            // Reading usageReporter here forces the shared reporter if it has not been built yet.
            com.lansavio.mobile.featuredgroup.FeaturedGroupViewModel(
                graph.repository(),
                Dispatchers.IO,
                graph.appPreferences(),
                usageReporter,
            )
        },
        com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorViewModel::class.java to Provider {
            // Only the repository is passed in; this view model is given no dispatcher.
            com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorViewModel(graph.repository())
        },
        CustomFeaturedGroupViewModel::class.java to Provider { CustomFeaturedGroupViewModel() },
        com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionViewModel::class.java to Provider {
            // Gets the repository and Dispatchers.IO, like the sermon list and emoji picker.
            com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionViewModel(graph.repository(), Dispatchers.IO)
        },
        // End of part groups.
        // Part integ.
        // End of part integ.
    )

    /**
     * The map is read on every create call rather than captured once, so providers added to
     * viewModelProviders after construction are found as well.
     */
    val viewModelFactory: ServiceLocator = object : ServiceLocator {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Lookup is by exact Class key, so a subclass or superclass of a registered view model
            // finds nothing. For example, create(HomeViewModel::class.java) runs the HomeViewModel
            // provider, while a class with no entry throws IllegalArgumentException naming it.
            val provider = viewModelProviders[modelClass]
                ?: throw IllegalArgumentException("Unknown view model class $modelClass")
            // Because of erasure this cast checks nothing at runtime here: if a provider returned
            // an object that is not a T, the ClassCastException would surface only where the
            // caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        }
    }

    /** Fragments by class; each call of a provider builds a new one. */
    val fragmentProviders: MutableMap<Class<out Fragment>, Provider<out Fragment>> = mutableMapOf(
        SettingsFragment::class.java to Provider {
            // The fragment gets the shared viewModelFactory rather than a view model, so it asks
            // for its own SettingsViewModel when it needs one; it also receives the channel
            // holder.
            SettingsFragment(
                graph.userPreferences(),
                graph.appPreferences(),
                usageReporter,
                graph.channelHolder(),
                viewModelFactory,
            )
        },
        MainMenuFragment::class.java to Provider { MainMenuFragment(viewModelFactory, usageReporter) },
        GroupListFragment::class.java to Provider { GroupListFragment(viewModelFactory, usageReporter) },
        GroupSearchFragment::class.java to Provider { GroupSearchFragment(usageReporter) },
        NotificationsFragment::class.java to Provider {
            // Receives viewModelFactory along with the app preferences and the shared usage
            // reporter, the same three arguments as the conversation list.
            NotificationsFragment(viewModelFactory, graph.appPreferences(), usageReporter)
        },
        FeaturedGroupChooserFragment::class.java to Provider { FeaturedGroupChooserFragment(viewModelFactory, usageReporter) },
        ConversationListFragment::class.java to Provider {
            // Has the same argument list as NotificationsFragment: viewModelFactory, app
            // preferences and the usage reporter.
            ConversationListFragment(viewModelFactory, graph.appPreferences(), usageReporter)
        },
        AddRecipientToTopicFragment::class.java to Provider { AddRecipientToTopicFragment(viewModelFactory) },
        com.lansavio.mobile.sermons.sermonlist.SermonListFragment::class.java to Provider {
            // Like MainMenuFragment and GroupListFragment, this fragment takes only
            // viewModelFactory and the shared usage reporter.
            com.lansavio.mobile.sermons.sermonlist.SermonListFragment(viewModelFactory, usageReporter)
        },
        com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet::class.java to Provider {
            // Gets only viewModelFactory, from which it can obtain the EmojiPickerViewModel
            // registered above.
            com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet(viewModelFactory)
        },
        com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment::class.java to Provider {
            // Gets only viewModelFactory, through which the BanAppealViewModel registered above
            // can be reached.
            com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment(viewModelFactory)
        },
        ShakeFeedbackFragment::class.java to Provider {
            // Reads user and app preferences from the graph at build time and gets the shared
            // reporter and viewModelFactory.
            ShakeFeedbackFragment(
                viewModelFactory,
                graph.userPreferences(),
                usageReporter,
                graph.appPreferences(),
            )
        },
        // Part feed.
        ActivityFeedFragment::class.java to Provider {
            // The adapter factory receives Providers only, so the HashTagger, the link processor
            // factory and the user are obtained when the adapter calls get(). The HashTagger
            // Provider builds a new HashTagger on each call, while each fragment gets its own
            // GroupAdapter.
            ActivityFeedFragment(
                viewModelFactory,
                FeedItemAdapterFactoryImpl(
                    FeedItemAdapterProviders(
                        usageReporterProvider,
                        Provider { HashTagger(usageReporter) },
                        Provider { linkProcessorFactory },
                        Provider { graph.authenticatedUser() },
                    )
                ),
                usageReporter,
                graph.userPreferences(),
                graph.appPreferences(),
                GroupAdapter(usageReporter),
            )
        },
        com.lansavio.mobile.search.ActivityFeedSearchFragment::class.java to Provider {
            // Takes only the shared usage reporter; no view model factory is passed in.
            com.lansavio.mobile.search.ActivityFeedSearchFragment(usageReporter)
        },
        com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment::class.java to Provider {
            // Gets viewModelFactory, through which the AccountSearchViewModel registered above can
            // be created.
            com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment(viewModelFactory)
        },
        // The web screen that the feed's shortcuts, events, newsletters and bulletins open (as part home
        // builds it).
        // End of part feed.
        // Part posts.
        com.lansavio.mobile.posts.PostFragment::class.java to Provider { postFragment() },
        com.lansavio.mobile.activityfeed.note.NoteDetailFragment::class.java to Provider { noteDetailFragment() },
        RegularPostFragment::class.java to Provider { regularPostFragment() },
        com.lansavio.mobile.posts.ForSalePostFragment::class.java to Provider { forSalePostFragment() },
        AnnouncementFragment::class.java to Provider { announcementFragment() },
        com.lansavio.mobile.posts.prayer.PrayerPostFragment::class.java to Provider { prayerPostFragment() },
        ArticlePostFragment::class.java to Provider { articlePostFragment() },
        ContentFragment::class.java to Provider { noteContentFragment() },
        com.lansavio.mobile.posts.composer.ReplyEditorFragment::class.java to Provider { replyEditorFragment() },
        com.lansavio.mobile.posts.reactions.feed.FeedReactionsFragment::class.java to Provider { feedReactionsFragment() },
        com.lansavio.mobile.posts.reactions.reply.ReplyReactionsFragment::class.java to Provider { replyReactionsFragment() },
        // End of part posts.
        // Part composer.
        com.lansavio.mobile.posts.composer.PostCreatorContainerFragment::class.java to Provider {
            // The container takes only viewModelFactory; the individual creator fragments below
            // are separate map entries.
            com.lansavio.mobile.posts.composer.PostCreatorContainerFragment(viewModelFactory)
        },
        com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment::class.java to Provider {
            // This and the other four creator fragments share the same argument list.
            // stagedAssetAdapterFactory() and mentionPopupFactory() are called again for each
            // fragment built.
            com.lansavio.mobile.posts.composer.regular.RegularPostCreatorFragment(
                viewModelFactory, usageReporter, stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorFragment::class.java to Provider {
            // Same four arguments as the regular post creator, with fresh staged-asset adapter and
            // mention popup factories.
            com.lansavio.mobile.posts.composer.prayer.PrayerPostCreatorFragment(
                viewModelFactory, usageReporter, stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorFragment::class.java to Provider {
            // Same argument list as the other creators; only the fragment class differs.
            com.lansavio.mobile.posts.composer.forsale.ForSalePostCreatorFragment(
                viewModelFactory, usageReporter, stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorFragment::class.java to Provider {
            // Same argument list as the other creators; only the fragment class differs.
            com.lansavio.mobile.posts.composer.announcement.AnnouncementPostCreatorFragment(
                viewModelFactory, usageReporter, stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment::class.java to Provider {
            // Same argument list as the other creators; only the fragment class differs.
            com.lansavio.mobile.posts.composer.article.ArticlePostCreatorFragment(
                viewModelFactory, usageReporter, stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.article.ArticleTextEditorFragment::class.java to Provider {
            // Takes viewModelFactory and a fresh mention popup factory, but no usage reporter and
            // no staged-asset adapter.
            com.lansavio.mobile.posts.composer.article.ArticleTextEditorFragment(viewModelFactory, mentionPopupFactory())
        },
        com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment::class.java to Provider {
            // Gets viewModelFactory, through which the VideoPlayerViewModel registered above can
            // be created.
            com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment(viewModelFactory)
        },
        com.lansavio.mobile.posts.composer.EditPostContainerFragment::class.java to Provider {
            // fragmentFactory is declared after this map, so it is read only when this lambda
            // runs; running the lambda during construction would find it unset. One
            // FragmentLoaderUser is passed for all five parameters.
            FragmentLoaderUser(fragmentFactory).let { editors ->
                com.lansavio.mobile.posts.composer.EditPostContainerFragment(editors, editors, editors, editors, editors)
            }
        },
        com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment::class.java to Provider {
            // Each edit fragment gets the shared editPostViewModelFactory() result plus one
            // factory for its own post type; every factory call here happens once per fragment
            // built.
            com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment(
                viewModelFactory, usageReporter, editPostViewModelFactory(), editRegularPostViewModelFactory(),
                stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment::class.java to Provider {
            // Same shape as the regular edit fragment, with the for-sale view model factory in the
            // fourth position.
            com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment(
                viewModelFactory, usageReporter, editPostViewModelFactory(), editForSalePostViewModelFactory(),
                stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        EditAnnouncementPostFragment::class.java to Provider {
            // Same shape as the regular edit fragment, with the announcement view model factory in
            // the fourth position.
            EditAnnouncementPostFragment(
                viewModelFactory, usageReporter, editPostViewModelFactory(), editAnnouncementPostViewModelFactory(),
                stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        PrayerPostEditorFragment::class.java to Provider {
            // Same shape as the regular edit fragment, with the prayer view model factory in the
            // fourth position.
            PrayerPostEditorFragment(
                viewModelFactory, usageReporter, editPostViewModelFactory(), editPrayerPostViewModelFactory(),
                stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        EditArticleFragment::class.java to Provider {
            // Same shape as the regular edit fragment, with the article view model factory in the
            // fourth position.
            EditArticleFragment(
                viewModelFactory, usageReporter, editPostViewModelFactory(), editArticleViewModelFactory(),
                stagedAssetAdapterFactory(), mentionPopupFactory(),
            )
        },
        // End of part composer.
        // Part notifications.
        com.lansavio.mobile.feedback.FeedbackFragment::class.java to Provider {
            // User preferences are read from the graph each time a fragment is built.
            com.lansavio.mobile.feedback.FeedbackFragment(viewModelFactory, graph.userPreferences(), usageReporter)
        },
        com.lansavio.mobile.feedback.shake.EditScreenshotFragment::class.java to Provider {
            // Takes only viewModelFactory and the shared usage reporter.
            com.lansavio.mobile.feedback.shake.EditScreenshotFragment(viewModelFactory, usageReporter)
        },
        // End of part notifications.
        // Part home.
        com.lansavio.mobile.mainmenu.CalendarFragment::class.java to Provider {
            // This and the web fragments that follow all take the same five arguments. Reading
            // linkProcessorFactory and webAuthenticator here forces those lazies the first time
            // any of these fragments is built.
            com.lansavio.mobile.mainmenu.CalendarFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.mainmenu.TasksFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.mainmenu.TasksFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.mainmenu.GivingFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.mainmenu.GivingFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.mainmenu.DiscoverFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.mainmenu.DiscoverFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.mainmenu.CommunityNotesFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.mainmenu.CommunityNotesFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.mainmenu.AccountActivityFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.mainmenu.AccountActivityFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.infrastructure.fragments.PresetWebFragment::class.java to Provider {
            // Same five arguments as CalendarFragment; the link screen registered at the end of
            // the map also uses this list.
            com.lansavio.mobile.infrastructure.fragments.PresetWebFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        // End of part home.
        // Part messages.
        com.lansavio.mobile.messages.conversation.ConversationFragment::class.java to Provider {
            // ConversationFragment and ThreadFragment take identical arguments, and each gets its
            // own MessageContextMenuFactory built with the repository and Dispatchers.IO. The
            // authenticated user is read at build time.
            com.lansavio.mobile.messages.conversation.ConversationFragment(
                graph.appPreferences(),
                usageReporter,
                graph.authenticatedUser(),
                viewModelFactory,
                com.lansavio.mobile.messages.conversation.MessageContextMenuFactory(graph.repository(), Dispatchers.IO),
            )
        },
        com.lansavio.mobile.messages.conversation.threads.ThreadFragment::class.java to Provider {
            // Built exactly like ConversationFragment, with its own context menu factory.
            com.lansavio.mobile.messages.conversation.threads.ThreadFragment(
                graph.appPreferences(),
                usageReporter,
                graph.authenticatedUser(),
                viewModelFactory,
                com.lansavio.mobile.messages.conversation.MessageContextMenuFactory(graph.repository(), Dispatchers.IO),
            )
        },
        com.lansavio.mobile.messages.conversation.editmessage.MessageEditorFragment::class.java to Provider {
            // Takes viewModelFactory, which holds the MessageEditorViewModel registered above.
            com.lansavio.mobile.messages.conversation.editmessage.MessageEditorFragment(viewModelFactory, usageReporter)
        },
        com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment::class.java to Provider {
            // This fragment gets a dedicated view model factory instead of viewModelFactory. Its
            // MessagesDependencies holds Providers, so the repository and user are fetched when
            // that factory calls get().
            com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment(
                MessageReactionsViewModelFactoryImpl(
                    MessagesDependencies(Provider { graph.repository() }, Provider { Dispatchers.IO }, Provider { graph.authenticatedUser() }),
                ),
                usageReporter,
            )
        },
        com.lansavio.mobile.messages.createconversation.CreateConversationFragment::class.java to Provider {
            // The three child factories all wrap the same fragmentFactory, which is read only when
            // this lambda runs, after the injector is fully built.
            com.lansavio.mobile.messages.createconversation.CreateConversationFragment(
                GroupFragmentFactory(fragmentFactory),
                TopicFragmentFactory(fragmentFactory),
                PersonFragmentFactory(fragmentFactory),
            )
        },
        com.lansavio.mobile.messages.createconversation.CreateGroupConversationFragment::class.java to Provider {
            // Receives the repository and app preferences directly, with no view model factory.
            com.lansavio.mobile.messages.createconversation.CreateGroupConversationFragment(graph.repository(), graph.appPreferences())
        },
        com.lansavio.mobile.messages.createconversation.CreatePersonConversationFragment::class.java to Provider {
            // Same two arguments as the group conversation fragment.
            com.lansavio.mobile.messages.createconversation.CreatePersonConversationFragment(graph.repository(), graph.appPreferences())
        },
        com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment::class.java to Provider {
            // Gets viewModelFactory, which holds the argument-free
            // CreateTopicConversationViewModel registered above.
            com.lansavio.mobile.messages.createconversation.CreateTopicConversationFragment(graph.appPreferences(), viewModelFactory)
        },
        com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment::class.java to Provider {
            // Built like the message reactions fragment, with a new MessagesDependencies of
            // Providers for each fragment.
            com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment(
                ConversationRecipientsViewModelFactoryImpl(
                    MessagesDependencies(Provider { graph.repository() }, Provider { Dispatchers.IO }, Provider { graph.authenticatedUser() }),
                ),
                usageReporter,
            )
        },
        // End of part messages.
        // Part groups.
        com.lansavio.mobile.featuredgroup.FeaturedGroupFragment::class.java to Provider {
            // The experiment object gets fragmentFactory, read only when this lambda runs;
            // preferences are read at build time.
            com.lansavio.mobile.featuredgroup.FeaturedGroupFragment(
                viewModelFactory,
                usageReporter,
                FeaturedGroupWebViewLinkExperiment(fragmentFactory),
                graph.appPreferences(),
                graph.userPreferences(),
            )
        },
        com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment::class.java to Provider {
            // Takes viewModelFactory, which holds the ChurchSelectorViewModel registered above.
            com.lansavio.mobile.featuredgroup.churchselector.ChurchSelectorFragment(viewModelFactory, usageReporter)
        },
        com.lansavio.mobile.memberdirectory.MemberDirectoryFragment::class.java to Provider {
            // This fragment gets a dedicated view model factory over Providers for the repository
            // and Dispatchers.IO, not viewModelFactory.
            com.lansavio.mobile.memberdirectory.MemberDirectoryFragment(
                MemberDirectoryViewModelFactoryImpl(MemberDirectoryDependencies(Provider { graph.repository() }, Provider { Dispatchers.IO })),
                usageReporter,
            )
        },
        com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment::class.java to Provider {
            // Like the directory, but it also receives the authenticated user, read at build time.
            com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment(
                MemberDetailViewModelFactoryImpl(MemberDirectoryDependencies(Provider { graph.repository() }, Provider { Dispatchers.IO })),
                usageReporter,
                graph.authenticatedUser(),
            )
        },
        com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment::class.java to Provider {
            // Takes viewModelFactory, which holds the PersonInteractionViewModel registered above.
            com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment(viewModelFactory, usageReporter)
        },
        // The web screens of groups, the church tab and the directory.
        com.lansavio.mobile.groups.CreateGroupFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.groups.CreateGroupFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.featuredgroup.FeaturedGroupWebFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.featuredgroup.FeaturedGroupWebFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.featuredgroup.custom.CustomFeaturedGroupWebFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.featuredgroup.custom.CustomFeaturedGroupWebFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberDetailWebFragment::class.java to Provider {
            // The standard five web-fragment arguments, plus graph.moshi() as a sixth.
            com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberDetailWebFragment(
                viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator, graph.moshi(),
            )
        },
        com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberProfileFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.memberdirectory.memberdetail.fragments.MemberProfileFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        // End of part groups.
        // Part integ.
        com.lansavio.mobile.infrastructure.fragments.LinkWebFragment::class.java to Provider {
            // Same five arguments as CalendarFragment.
            com.lansavio.mobile.infrastructure.fragments.LinkWebFragment(viewModelFactory, usageReporter, linkProcessorFactory, graph.channelHolder(), webAuthenticator)
        },
        // End of part integ.
    )

    /**
     * It is initialized after fragmentProviders, which is why the providers that pass it on must
     * read it lazily, from inside their lambdas.
     */
    val fragmentFactory: FragmentFactory = ProviderFragmentFactory(fragmentProviders)

    /**
     * Returns the same fragmentFactory object on every call.
     */
    fun fragmentMap(): FragmentFactory = fragmentFactory

    /** Sets the image gallery's injected fields. */
    internal fun inject(activity: com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity) {
        // The gallery gets the same fragmentFactory object that the fragment providers pass
        // around.
        activity.fragmentFactory = fragmentFactory
        activity.appPreferences = graph.appPreferences()
        activity.repository = graph.repository()
        activity.usageReporter = usageReporter
        // The signOutSentinel field receives graph.channelHolder(), the same source the settings
        // and web fragments are given.
        activity.signOutSentinel = graph.channelHolder()
        activity.userPreferences = graph.userPreferences()
        // signOutOperator and deviceRegistrar are the shared lazy instances; this call builds them
        // if nothing has done so yet.
        activity.signOutOperator = signOutOperator
        activity.deviceRegistrar = deviceRegistrar
        // A new assisted factory is made on each inject and given the whole graph rather than
        // viewModelFactory, so gallery view models are not looked up in viewModelProviders.
        activity.viewModelFactory = ImageGalleryViewModelAssistedFactory(graph)
    }
}
