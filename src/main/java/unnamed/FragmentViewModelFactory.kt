/*
 * Builds the view model for ten screens behind one ViewModelProvider.Factory. Each public
 * constructor fixes a factoryId from 0 to 9 and stores a fragment and its view model factory in
 * the two untyped fields; create switches on that id and casts them back. A branch reads arguments
 * from the fragment, fetches dependencies from the factory's dependencies with get() at that
 * moment, and passes all of them positionally to a view model constructor. modelClass is never
 * read, so the constructor used, not the class requested, decides what is built.
 */
package unnamed

import android.os.Bundle

import com.lansavio.mobile.activityfeed.note.NoteDetailFragment
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment
import com.lansavio.mobile.memberdirectory.MemberDirectoryViewModel
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailViewModel
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsViewModel
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsViewModel
import com.lansavio.mobile.posts.ForSalePostFragment
import com.lansavio.mobile.posts.PostFragment
import com.lansavio.mobile.posts.composer.ReplyEditorFragment
import com.lansavio.mobile.posts.composer.ReplyEditorViewModel
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostViewModel
import com.lansavio.mobile.posts.reactions.feed.FeedReactionsFragment
import com.lansavio.mobile.posts.reactions.feed.FeedReactionsViewModel
import com.lansavio.mobile.posts.reactions.reply.ReplyReactionsFragment
import com.lansavio.mobile.posts.reactions.reply.ReplyReactionsViewModel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.Repo as Tracker
import com.lansavio.repository.Repo as NotificationSubscriptionFacade
import com.lansavio.mobile.infrastructure.mention.MentionViewModel as MentionTextUseCases
import unnamed.StagedAssetUploaderFactory as FeedUserManager
import unnamed.AnalyticsTracker as MvvmUseCases
import unnamed.PostDetailViewModel as PostViewModel
import unnamed.PostDetailViewModelFactory as PostViewModelFactory
import unnamed.ReplyItemKey as ReplyReference

import java.lang.reflect.Method
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as Yo0
import androidx.navigation.NavArgsLazy as TU
import javax.inject.Provider as p50
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import unnamed.MemberDetailFragmentArgs as MemberDetailArgs
import unnamed.MemberDirectoryFragmentArgs as MemberDirectoryArgs
import unnamed.MessageReactionsFragmentArgs as MessageReactionsArgs

// For the member detail and reaction factories the fragment is held in [provider] and its factory in [owner].
class FragmentViewModelFactory private constructor(
    val factoryId: Int,
    val provider: Any,
    val owner: Any,
) : Yo0 {

    /**
     * Id 0; this and every constructor below differ only in parameter types and the id they pass,
     * which create relies on to pick its casts.
     */
    constructor(provider: NoteDetailViewModelFactory, owner: NoteDetailFragment) : this(
        0,
        provider,
        owner
    )

    constructor(provider: MemberDirectoryViewModelFactory, owner: MemberDirectoryFragment) : this(1, provider, owner)

    /**
     * Swapping these two arguments would make the id 2 branch fail its casts with
     * ClassCastException.
     */
    constructor(owner: MemberDetailFragment, provider: MemberDetailViewModelFactory) : this(2, owner, provider)

    constructor(owner: MessageReactionsFragment, provider: MessageReactionsViewModelFactory) : this(3, owner, provider)

    constructor(provider: ConversationRecipientsViewModelFactory, owner: ConversationRecipientsFragment) : this(
        4,
        provider,
        owner
    )

    constructor(provider: EditForSalePostViewModelFactory, owner: ForSalePostFragment) : this(
        5,
        provider,
        owner
    )

    constructor(provider: PostViewModelFactory, owner: PostFragment) : this(
        6,
        provider,
        owner
    )

    constructor(provider: ReplyEditorViewModelFactory, owner: ReplyEditorFragment) : this(
        7,
        provider,
        owner
    )

    constructor(owner: FeedReactionsFragment, provider: FeedReactionsViewModelFactory) : this(
        8,
        owner,
        provider
    )

    constructor(owner: ReplyReactionsFragment, provider: ReplyReactionsViewModelFactory) : this(
        9,
        owner,
        provider
    )

    /**
     * Nothing is cached in this factory; each call runs its branch again and calls get() on the
     * dependency providers anew.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The else branch serves id 9; factoryId is set only through the ten constructors, so no
        // other value reaches it.
        val store = when (factoryId) {
            0 -> {
                val p = provider as NoteDetailViewModelFactory
                val o = owner as NoteDetailFragment
                // Case 0 uses the fragment's navArgs as the args object itself, with no .value
                // read.
                val args = o.navArgs
                val noteId = args.noteId
                val note = args.note
                // Fixed false; it fills the scrollOnLoad slot of the NoteDetailViewModel helper
                // below.
                val isFlagged = false
                // scrollToReplies reaches the helper's last parameter and becomes NoteViewModel's
                // third argument.
                val isOwn = args.scrollToReplies
                // The factory is cast to its Impl to reach dependencies; any other implementation
                // would throw ClassCastException here.
                val c = (p as NoteDetailViewModelFactoryImpl).dependencies
                val repository = c.feedRepository.get() as ActivityFeedRepo
                val tracker = c.tracker.get() as Tracker
                val notificationSubscriptionFacade = c.notificationSubscriptionFacade.get() as NotificationSubscriptionFacade
                val feedUserManager = c.feedUserManager.get() as FeedUserManager
                val user = c.authenticatedUser.get() as AuthenticatedUser
                val mentionTextUseCases = c.mentionTextUseCases.get() as MentionTextUseCases
                val mvvmUseCases = c.mvvmUseCases.get() as MvvmUseCases
                // The private helper below reorders these eleven values into NoteViewModel's nine,
                // moving noteId from eighth to first position.
                NoteDetailViewModel(
                    repository,
                    tracker,
                    notificationSubscriptionFacade,
                    feedUserManager,
                    user,
                    mentionTextUseCases,
                    mvvmUseCases,
                    noteId,
                    note,
                    isFlagged,
                    isOwn
                )
            }

            1 -> {
                val p = provider as MemberDirectoryViewModelFactory
                val o = owner as MemberDirectoryFragment
                // Id 1 reads groupToken and group from the fragment's navArgs.value, casting it to
                // MemberDirectoryArgs on each read.
                val args = o.navArgs.value as MemberDirectoryArgs
                val groupToken = args.groupToken
                val args2 = o.navArgs.value as MemberDirectoryArgs
                val group = args2.group
                val c = (p as MemberDirectoryViewModelFactoryImpl).dependencies
                val repository = c.repository.get() as Repository
                val dispatcherProvider = c.dispatcherProvider.get() as DispatcherProvider
                MemberDirectoryViewModel(repository, dispatcherProvider, groupToken, group)
            }

            2 -> {
                val o = provider as MemberDetailFragment
                // A NavArgsLazy over the fragment's bundle: the first value read calls
                // requireArguments, which throws if the fragment has no arguments, and parses them
                // with fromBundle; later reads return the cached args.
                val navArgs = TU(
                    MemberDetailArgs::class,
                    { o.requireArguments() }
                )
                val p = owner as MemberDetailViewModelFactory
                val person = (navArgs.value as MemberDetailArgs).person
                val group = (navArgs.value as MemberDetailArgs).group
                val groupToken = (navArgs.value as MemberDetailArgs).groupToken
                val firstEntrySource = (navArgs.value as MemberDetailArgs).personId
                val c = (p as MemberDetailViewModelFactoryImpl).dependencies
                val repository = c.repository.get() as Repository
                val dispatcherProvider = c.dispatcherProvider.get() as DispatcherProvider
                // Here the navigation values come before repository and dispatcherProvider, unlike
                // the directory model's order.
                MemberDetailViewModel(
                    person,
                    group,
                    groupToken,
                    firstEntrySource,
                    repository,
                    dispatcherProvider
                )
            }

            3 -> {
                val o = provider as MessageReactionsFragment
                // Same NavArgsLazy pattern as id 2, so the three reads below parse the bundle at
                // most once.
                val navArgs = TU(
                    MessageReactionsArgs::class,
                    { o.requireArguments() }
                )
                val p = owner as MessageReactionsViewModelFactory
                val conversationId = (navArgs.value as MessageReactionsArgs).conversationId
                val messageId = (navArgs.value as MessageReactionsArgs).messageId
                val participants = (navArgs.value as MessageReactionsArgs).participants.toList()
                val c = (p as MessageReactionsViewModelFactoryImpl).dependencies
                val repository = c.repository.get() as Repository
                val dispatcherProvider = c.dispatcherProvider.get() as DispatcherProvider
                val user = c.user.get() as AuthenticatedUser
                MessageReactionsViewModel(
                    repository,
                    dispatcherProvider,
                    user,
                    conversationId,
                    messageId,
                    participants
                )
            }

            4 -> {
                val p = provider as ConversationRecipientsViewModelFactory
                val o = owner as ConversationRecipientsFragment
                // Reads the fragment's own args property; only conversationId is used.
                val args = o.args
                val conversationId = args.conversationId
                val c = (p as ConversationRecipientsViewModelFactoryImpl).dependencies
                val repository = c.repository.get() as Repository
                val dispatcherProvider = c.dispatcherProvider.get() as DispatcherProvider
                ConversationRecipientsViewModel(repository, dispatcherProvider, conversationId)
            }

            5 -> {
                val p = provider as EditForSalePostViewModelFactory
                val o = owner as ForSalePostFragment
                // This branch takes post from a fragment property, not from navigation arguments,
                // and uses dependencies without casting the factory to an Impl.
                val post = o.post
                val c = p.dependencies
                val repository = c.feedRepository.get() as FeedRepository
                EditForSalePostViewModel(repository, post)
            }

            // Id 6 builds the post screen's model from the same seven dependencies as id 0,
            // fetched in the same order.
            6 -> {
                val p = provider as PostViewModelFactory
                val o = owner as PostFragment
                val args = o.args
                val postId = args.postId
                val post = (owner as PostFragment).args.post
                // shouldScrollToReplies and shouldPromptReply fill PostViewModel's last two
                // positions, isEdited then isOwn.
                val isEdited = (owner as PostFragment).args.shouldScrollToReplies
                val isOwn = (owner as PostFragment).args.shouldPromptReply
                val c = (p as PostViewModelFactoryImpl).dependencies
                val repository = c.feedRepository.get() as ActivityFeedRepo
                val tracker = c.tracker.get() as Tracker
                val notificationSubscriptionFacade = c.notificationSubscriptionFacade.get() as NotificationSubscriptionFacade
                val feedUserManager = c.feedUserManager.get() as FeedUserManager
                val user = c.authenticatedUser.get() as AuthenticatedUser
                val mentionTextUseCases = c.mentionTextUseCases.get() as MentionTextUseCases
                val mvvmUseCases = c.mvvmUseCases.get() as MvvmUseCases
                PostViewModel(
                    repository,
                    tracker,
                    notificationSubscriptionFacade,
                    feedUserManager,
                    user,
                    mentionTextUseCases,
                    mvvmUseCases,
                    postId,
                    post,
                    isEdited,
                    isOwn
                )
            }

            // Id 7 fetches three dependencies and passes the feed item and reply id last.
            7 -> {
                val p = provider as ReplyEditorViewModelFactory
                val o = owner as ReplyEditorFragment
                val args = o.args
                val feedItem = args.feedItem
                // Only the reply's replyId is passed on, not the reply itself.
                val replyId = (owner as ReplyEditorFragment).args.reply.replyId
                val c = (p as ReplyEditorViewModelFactoryImpl).dependencies
                // Each dependency is cast to a javax.inject Provider before get(); a field of
                // another type would throw ClassCastException.
                val repository = (c.feedRepository as p50<*>).get() as FeedRepository
                val notificationSubscriptionFacade = (c.notificationSubscriptionFacade as p50<*>).get() as NotificationSubscriptionFacade
                val mentionTextUseCases = (c.mentionTextUseCases as p50<*>).get() as MentionTextUseCases
                ReplyEditorViewModel(
                    repository,
                    notificationSubscriptionFacade,
                    mentionTextUseCases,
                    feedItem,
                    replyId
                )
            }

            8 -> {
                val o = provider as FeedReactionsFragment
                val argsClass = FeedReactionsArgs::class
                // This branch does what NavArgsLazy does, but eagerly, within create.
                val argumentsProducer = { o.requireArguments() }
                val p = owner as FeedReactionsViewModelFactory
                // requireArguments throws IllegalStateException if the fragment has no arguments
                // bundle.
                val arguments = argumentsProducer.invoke() as Bundle
                // The args class's static fromBundle method is looked up once and cached
                val methodMap = UU.a_3
                // getOrDefault yields null for a class not yet seen, so the elvis branch looks
                // fromBundle up by reflection and stores it under argsClass.
                val fromBundle = methodMap.getOrDefault(argsClass, null) as Method?
                    ?: argsClass.java.getMethod("fromBundle", *UU.a).also { methodMap.put(argsClass, it) }
                // invoke gets a null receiver, which works only for a static method; the result is
                // cast to FeedReactionsArgs and only feedItem is kept.
                val feedItem = (fromBundle.invoke(null, arguments) as FeedReactionsArgs).feedItem
                val c = (p as FeedReactionsViewModelFactoryImpl).dependencies
                // Only the feed repository is fetched for this model.
                val repository = c.feedRepository.get() as FeedRepository
                FeedReactionsViewModel(repository, feedItem)
            }

            else -> {
                // Id 9 uses NavArgsLazy for ReplyReactionsArgs, unlike id 8's inline reflection.
                val o = provider as ReplyReactionsFragment
                val navArgs = TU(
                    ReplyReactionsArgs::class,
                    { o.requireArguments() }
                )
                val p = owner as ReplyReactionsViewModelFactory
                // postId and replyId from the args are combined into one reference for the view
                // model.
                val replyReference = ReplyReference(
                    (navArgs.value as ReplyReactionsArgs).postId,
                    (navArgs.value as ReplyReactionsArgs).replyId
                )
                val c = (p as ReplyReactionsViewModelFactoryImpl).dependencies
                val repository = c.feedRepository.get() as FeedRepository
                ReplyReactionsViewModel(repository, replyReference)
            }
        }
        // T is erased at run time, so this cast cannot compare store against modelClass; a
        // mismatch surfaces as ClassCastException where the caller uses the result as T.
        @Suppress("UNCHECKED_CAST")
        return store as T
    }
}

/**
 * The note screen's model, from its dependencies in the order the post screen's model takes them.
 * A note has one repository for accounts and link previews, and never scrolls on load: the link
 * repository and [scrollOnLoad] are not used.
 */
@Suppress("UNUSED_PARAMETER")
private fun NoteDetailViewModel(
    feedRepo: ActivityFeedRepo,
    accountsRepo: Tracker,
    linkRepo: NotificationSubscriptionFacade,
    uploaderFactory: FeedUserManager,
    user: AuthenticatedUser,
    mentionViewModel: MentionTextUseCases,
    usageTracker: MvvmUseCases,
    noteId: Long,
    note: Note?,
    scrollOnLoad: Boolean,
    scrollToReplies: Boolean,
) = NoteViewModel(noteId, note, scrollToReplies, uploaderFactory, feedRepo, accountsRepo, user, mentionViewModel, usageTracker)
