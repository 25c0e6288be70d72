/*
 * Runs the home activity feed screen: a paged list of feed items, preceded by a row of featured
 * group shortcuts, with a pull-to-refresh spinner, a post compose bar and a toolbar menu.
 * onViewCreated wires views, the view model's LiveData, the paging adapter's load states and
 * results returned by other destinations through the back stack's saved state. The adapter calls
 * back into this fragment through FeedEventListener for reactions, sharing and guest counts, and
 * the remaining public handlers forward menu actions to the view model's repository and report the
 * outcome in a snackbar. latestFeedId on the view model carries a newly created post's id from the
 * create result to the load-state collector, which checks that the post arrived.
 */
package com.lansavio.mobile.activityfeed

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat.requireViewById
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.BadgeUpdater
import com.lansavio.mobile.infrastructure.createTextShareIntent
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.post.AccountRankingChange
import com.lansavio.repository.models.post.PostKind
import java.util.NoSuchElementException
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import unnamed.AppPreferences
import unnamed.FeedEventListener
import unnamed.FeedItemAdapter
import unnamed.FeedItemAdapterFactoryImpl
import unnamed.GroupAdapter
import unnamed.Logger
import unnamed.ToFeedItemReactionsAction
import unnamed.ToPostComposerAction
import unnamed.UsageReporter
import unnamed.clearErrorFragment as hideContainer
import unnamed.makeSnackbar
import unnamed.navigateWithDirections
import unnamed.pxToDp
import unnamed.showErrorFragment as showContainer
import unnamed.showSnackbar

/**
 * Its dependencies come in through the constructor, so it must be created by a FragmentFactory
 * that supplies them; the default factory needs a no-argument constructor.
 */
class ActivityFeedFragment(
    viewModelFactory: ViewModelProvider.Factory,
    private val adapterFactory: FeedItemAdapter.Factory,
    val usageReporter: UsageReporter,
    private val userKeyValueStore: AppPreferences,
    private val appKeyValueStore: AppKeyValueStore,
    @JvmField val groupShortcutAdapter: GroupAdapter
) : Fragment(R.layout.fragment_activity), FeedEventListener, NavController.OnDestinationChangedListener {
    /**
     * The factory is captured by the lazy delegate, so the view model is created on first access
     * and scoped to this fragment, outliving its views.
     */
    val viewModel: ActivityFeedViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onViewCreated; any listener callback or observer that runs before that would
     * throw.
     */
    lateinit var activityFeedAdapter: FeedItemAdapter
    /**
     * Cleared in onDestroyView, so code that may run after the view is gone uses safe calls on it.
     */
    @JvmField var feedList: RecyclerView? = null
    /**
     * Pixel height of the compose bar, read in onViewCreated. It sets the spinner offsets and the
     * most the bar may slide up while the list scrolls.
     */
    @JvmField var postComposeBarHeight = 0f

    companion object {
        /** Read by the screen's decompiled click listeners before they act; it carries no state. */
        @JvmField val defaultPosition = 0
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's observers, so the injected shortcut
        // adapter, which outlives this view, keeps no hold on the destroyed list.
        feedList?.adapter = null
        feedList = null
        // Pairs with the listener added in onViewCreated, so each view registers exactly once.
        findNavController().removeOnDestinationChangedListener(this)
        super.onDestroyView()
    }

    /**
     * Only called because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_activity_feed, menu)
        val drawable =
            (menu.findItem(R.id.action_start_notifications).icon as LayerDrawable).findDrawableByLayerId(
                R.id.badge_unread_notification
            )
        // The unread badge starts hidden and becomes visible only once a count above zero is
        // observed.
        drawable.alpha = 0

        val badgeUpdater = activity as BadgeUpdater
        // The cast requires the host activity to implement BadgeUpdater. A count of 3 gives alpha
        // 255 (badge shown); 0 gives alpha 0.
        badgeUpdater.notificationCount.observe(viewLifecycleOwner) { count ->
            drawable.alpha = if (count > 0) 255 else 0
        }
        // Asks for fresh counts; the result arrives through the observer above.
        viewLifecycleOwner.lifecycleScope.launch { badgeUpdater.updateBadges() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; any other id returns false so other menu
        // owners may handle it.
        when (item.itemId) {
            R.id.action_start_notifications -> {
                usageReporter.trackWithProperties(
                    UsageEvent.NAVIGATION_VISIT_NOTIFICATIONS_SCREEN,
                    mapOf("arrivedBy" to "action-bar")
                )
                findNavController().navigateWithDirections(ActionOnlyNavDirections(R.id.to_notification))
                return true
            }

            R.id.action_start_search -> {
                usageReporter.trackWithProperties(
                    UsageEvent.NAVIGATION_VISIT_SEARCH_SCREEN,
                    mapOf("arrivedBy" to "action-bar")
                )
                findNavController().navigateWithDirections(ActionOnlyNavDirections(R.id.to_search))
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The NavController calls the listener right away with the current destination, so the
        // action bar elevation is set as soon as this view exists.
        findNavController().addOnDestinationChangedListener(this)

        setHasOptionsMenu(true)

        postComposeBarHeight = view.resources.getDimension(R.dimen.post_compose_bar_height)

        feedList = requireViewById(view, R.id.list_activity_feed)
        // The adapter is built from the injected providers with this fragment as its listener.
        val adapterDependencies = (adapterFactory as FeedItemAdapterFactoryImpl).delegateFactory
        val adapter = FeedItemAdapter(
            adapterDependencies.usageReporterProvider.get(),
            adapterDependencies.hashTaggerProvider.get(),
            adapterDependencies.feedHelperProvider.get(),
            adapterDependencies.authenticatedUserProvider.get(),
            this
        )
        // Set before any observer or listener below can read activityFeedAdapter.
        activityFeedAdapter = adapter
        // The shortcut adapter's rows come first, followed by the feed rows.
        feedList?.adapter = ConcatAdapter(groupShortcutAdapter, adapter)

        // With a bar height of 56px, the spinner offsets are 14px (a quarter of the bar)
        // and 70px (1.25 bars).
        val barHeight = postComposeBarHeight
        val offset = (0.25 * barHeight).roundToInt()
        val offsetEnd = (barHeight * 1.25).roundToInt()
        val refreshLayout = requireViewById<SwipeRefreshLayout>(view, R.id.refresh_layout)
        // With the first argument false the spinner does not scale; it starts at offset and is
        // pulled down to offsetEnd.
        refreshLayout.setProgressViewOffset(
            false,
            offset,
            offsetEnd
        )
        // Only reloads the paged data; the spinner state is then driven by the load-state
        // collector below.
        refreshLayout.setOnRefreshListener { activityFeedAdapter.refresh() }

        val composeBar = requireViewById<ConstraintLayout>(view, R.id.post_compose_bar)
        // The bar stops responding to taps while the view model reports loading.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            composeBar.isEnabled = !isLoading
        }

        val feedListView = requireViewById<RecyclerView>(view, R.id.list_activity_feed)
        // Slides the bar up by the scroll distance, capped at its own height. With a 56px bar, an
        // offset of 30px moves it up 30px; an offset of 200px moves it the full 56px, hiding it.
        feedListView.setOnScrollChangeListener { _, _, _, _, _ ->
            composeBar.translationY =
                -minOf(feedListView.computeVerticalScrollOffset().toFloat(), postComposeBarHeight)
        }

        // The bar itself and the media button both open a regular post; each remaining button
        // opens its own kind.
        composeBar.setOnClickListener { openPostComposer(PostKind.REGULAR) }

        requireViewById<ImageButton>(view, R.id.button_media).setOnClickListener {
            openPostComposer(PostKind.REGULAR)
        }

        requireViewById<ImageButton>(view, R.id.button_prayer).setOnClickListener {
            openPostComposer(PostKind.PRAYER)
        }

        requireViewById<ImageButton>(view, R.id.button_for_sale).setOnClickListener {
            openPostComposer(PostKind.FOR_SALE)
        }

        requireViewById<ImageButton>(view, R.id.button_announcement).setOnClickListener {
            openPostComposer(PostKind.ANNOUNCEMENT)
        }

        requireViewById<ImageButton>(view, R.id.button_article).setOnClickListener {
            openPostComposer(PostKind.ARTICLE)
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // collectLatest drops work on an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            activityFeedAdapter.loadStateFlow.collectLatest { loadStates ->
                Logger.log(
                    ActivityFeedFragment::class.simpleName + " load state: $loadStates"
                )

                // Counts feed rows only, not the group shortcuts.
                val isEmpty = activityFeedAdapter.itemCount == 0
                refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

                feedList?.visibility = if (isEmpty) View.GONE else View.VISIBLE

                // A failed refresh with nothing loaded fills the error container in place of the
                // list; when items already show, they stay and a snackbar reports the failure.
                if (loadStates.refresh is LoadState.Error) {
                    if (isEmpty) {
                        showContainer(R.id.container_feed)
                    } else {
                        view.showSnackbar(R.string.error_feed_refresh) {
                            setAnchorView(R.id.bottom_navigation)
                        }
                    }
                } else {
                    hideContainer()
                }

                // Group onboarding is displayed only when the feed is empty and not loading.
                val buttonCreateGroup = requireViewById<Button>(view, R.id.button_create_group)
                // Both onboarding views are hidden on every emission and shown again below only
                // when the conditions hold, so they never linger after items load.
                buttonCreateGroup.visibility = View.GONE

                val groupOnboarding = requireViewById<Group>(view, R.id.group_onboarding)
                groupOnboarding.visibility = View.GONE
                if (loadStates.refresh is LoadState.NotLoading && isEmpty) {
                    val labelFeedOnboarding = requireViewById<TextView>(view, R.id.label_onboarding)
                    val findGroupOnboarding = requireViewById<Button>(view, R.id.button_find_groups)
                    // Users with groups are told the feed is empty; users without any are invited
                    // to find a group or create one.
                    if (viewModel.doesCurrentUserHaveGroups()) {
                        labelFeedOnboarding.text = getString(R.string.label_feed_empty)
                        findGroupOnboarding.text = getString(R.string.label_find_more_groups)
                    } else {
                        labelFeedOnboarding.text = getString(R.string.label_feed_onboarding)
                        findGroupOnboarding.text = getString(R.string.label_find_groups)
                        buttonCreateGroup.visibility = View.VISIBLE
                    }
                    groupOnboarding.visibility = View.VISIBLE
                }

                val feedItemId = viewModel.latestFeedId
                // The check waits until the refresh that followed the post's creation has
                // finished.
                if (feedItemId != null && loadStates.refresh is LoadState.NotLoading) {
                    // Cleared before searching so each created post is looked for only once.
                    viewModel.latestFeedId = null

                    var position: Int? = null
                    // Scans only the items loaded so far. Each peeked item must be non-null for
                    // the !! to succeed.
                    for (i in 0 until activityFeedAdapter.itemCount) {
                        val postId = activityFeedAdapter.peek(i)!!.id
                        if (postId == feedItemId) {
                            position = i
                            break
                        }
                    }

                    // When the new post is absent, the user gets a snackbar and the miss is logged
                    // with the post's id.
                    if (position == null) {
                        view.showSnackbar(R.string.error_feed_created_post) {
                            setAnchorView(R.id.bottom_navigation)
                        }
                        Logger.report(NoSuchElementException("Newly created post is not in feed after refresh $feedItemId"))
                    }
                }
            }
        }

        // submitData suspends for as long as that PagingData is in use, so each submission gets
        // its own coroutine rather than blocking the observer.
        viewModel.feedItems.observe(viewLifecycleOwner) { feedItems ->
            viewLifecycleOwner.lifecycleScope.launch {
                activityFeedAdapter.submitData(feedItems)
            }
        }
        // A null message shows nothing.
        viewModel.errors.observe(viewLifecycleOwner) { message ->
            view.showSnackbar(message?.messageRes ?: return@observe) {
                setAnchorView(R.id.bottom_navigation)
            }
        }
        // The shortcut row shows the group inside each featured entry, in the order given.
        viewModel.featuredGroups.observe(viewLifecycleOwner) { groups ->
            groupShortcutAdapter.submitList(groups.map { it.featuredGroup.group })
        }

        // Each result key is removed as soon as it is read, so a value returned by another
        // destination is applied once and not applied again later.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<FeedItem>("FEED_ITEM").observe(viewLifecycleOwner) { feedItem ->
                remove<FeedItem>("FEED_ITEM")
                updateFeedItem(feedItem)
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            // Only the key's arrival matters; the edited post is picked up by reloading the whole
            // feed.
            getLiveData<Long>("edited_post_id").observe(viewLifecycleOwner) {
                remove<Long>("edited_post_id")
                activityFeedAdapter.refresh()
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Boolean>("WAS_FEED_ITEM_DELETED").observe(viewLifecycleOwner) { wasDeleted ->
                remove<Boolean>("WAS_FEED_ITEM_DELETED")
                // A false flag leaves the feed as it is.
                if (wasDeleted) {
                    activityFeedAdapter.refresh()
                }
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Long>("WAS_FEED_ITEM_CREATED").observe(viewLifecycleOwner) { postId ->
                remove<Long>("WAS_FEED_ITEM_CREATED")
                // The spinner is shown at once, during the wait, before the refresh begins.
                refreshLayout.isRefreshing = true
                viewLifecycleOwner.lifecycleScope.launch {
                    // Give the server a moment before reloading so the new post is included.
                    delay(1000L)
                    // Scrolls to the top, where the new post is looked for once loading completes.
                    feedList?.scrollToPosition(0)
                    activityFeedAdapter.refresh()
                    // Read by the load-state collector, which searches for this id once the
                    // refresh reaches NotLoading.
                    viewModel.latestFeedId = postId
                }
            }
        }

        requireViewById<Button>(view, R.id.button_find_groups).setOnClickListener {
            findNavController().navigateWithDirections(ActionOnlyNavDirections(R.id.to_find_groups))
        }

        requireViewById<Button>(view, R.id.button_create_group).setOnClickListener {
            findNavController().navigateWithDirections(ActionOnlyNavDirections(R.id.to_create_group))
        }
    }

    /**
     * Banned users are sent to the ban appeal screen instead of the composer, and no usage event
     * is recorded for them.
     */
    fun openPostComposer(postKind: PostKind) {
        if (userKeyValueStore.isCurrentUserBanned) {
            findNavController().navigateWithDirections(ActionOnlyNavDirections(R.id.to_ban_appeal))
        } else {
            usageReporter.trackWithProperties(
                UsageEvent.NAVIGATION_VISIT_POST_COMPOSER,
                mapOf("postKind" to postKind.name)
            )
            findNavController().navigateWithDirections(ToPostComposerAction(postKind))
        }
    }

    /**
     * Adapter callback; the work is done by the view model.
     */
    override suspend fun updateEventGuestCount(eventItem: EventItem, guestCount: Int) {
        viewModel.updateEventGuestCount(eventItem, guestCount)
    }

    /**
     * The reaction is handed to the view model first; the usage event is recorded after that
     * suspend call returns.
     */
    override suspend fun updateFeedItemReaction(feedItem: FeedItem, reactionKind: ReactionKind) {
        viewModel.updateFeedItemReaction(feedItem, reactionKind)
        usageReporter.trackWithProperties(
            UsageEvent.ACTIVITY_FEED_CHOOSE_REACTION,
            mapOf("reactionKind" to reactionKind)
        )
    }

    /**
     * Opens the reactions list for the tapped item and records that it was reached from this feed.
     */
    override fun showReactions(feedItem: FeedItem) {
        findNavController().navigateWithDirections(ToFeedItemReactionsAction(feedItem))
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_REACTIONS, mapOf("arrivedBy" to "activity-feed"))
    }

    /** Shares a post's web address; the other kinds of item have none to share. */
    override fun share(feedItem: FeedItem) {
        // Only a Post has an id that forms a shareable web address.
        if (feedItem !is Post) return
        startActivity(createTextShareIntent("https://app.example/posts/${feedItem.id}", getString(R.string.title_share_post)))
    }

    /**
     * Copies a changed item, returned by another screen, into the matching loaded item in place,
     * then redraws only that row. Items that are not loaded are left alone, and nothing happens
     * when no match is found.
     */
    fun updateFeedItem(feedItem: FeedItem) {
        activityFeedAdapter.run {
            for (i in 0 until itemCount) {
                val item = peek(i)!!
                // A match needs both the same runtime class and the same id, so items of different
                // kinds that share an id are not confused.
                if (feedItem.javaClass.kotlin == item.javaClass.kotlin && feedItem.id == item.id) {
                    if (feedItem.javaClass.kotlin != item.javaClass.kotlin) {
                        Logger.report(IllegalArgumentException("$feedItem must have the same type as $item."))
                    } else {
                        // Fields shared by every feed item are copied first, then Post fields,
                        // then the fields of the specific kind.
                        item.apply {
                            myReactionKind = feedItem.myReactionKind
                            reactionCounts = feedItem.reactionCounts
                            recentReactionName = feedItem.recentReactionName
                            replies = feedItem.replies
                            replyCount = feedItem.replyCount
                            flagCount = feedItem.flagCount
                        }
                        if (item is Post && feedItem is Post) {
                            item.apply {
                                text = feedItem.text
                                mentions = feedItem.mentions
                                target = feedItem.target
                                isEdited = feedItem.isEdited
                            }
                        }
                        // Kinds with no branch here, such as event items, get only the shared
                        // fields. Example: a for-sale post at position 3 takes the shared, post
                        // and sale fields, then row 3 is redrawn.
                        when (feedItem) {
                            is Post.Regular -> {
                                check(item is Post.Regular)
                                item.apply {
                                    preview = feedItem.preview
                                    assets = feedItem.assets
                                }
                            }

                            is Post.Prayer -> {
                                check(item is Post.Prayer)
                                item.apply {
                                    preview = feedItem.preview
                                    assets = feedItem.assets
                                }
                            }

                            is Post.ForSale -> {
                                check(item is Post.ForSale)
                                item.apply {
                                    assets = feedItem.assets
                                    preview = feedItem.preview
                                    location = feedItem.location
                                    price = feedItem.price
                                    isOrBestOffer = feedItem.isOrBestOffer
                                    isSold = feedItem.isSold
                                }
                            }

                            is Post.Announcement -> {
                                check(item is Post.Announcement)
                                item.apply {
                                    title = feedItem.title
                                    banner = feedItem.banner
                                    webAddress = feedItem.webAddress
                                    endAnnouncingDate = feedItem.endAnnouncingDate
                                }
                            }

                            is Post.Article -> {
                                check(item is Post.Article)
                                item.apply {
                                    text = feedItem.text
                                    title = feedItem.title
                                    caption = feedItem.caption
                                    cover = feedItem.cover
                                }
                            }

                            is Note -> {
                                check(item is Note)
                                item.apply {
                                    text = feedItem.text
                                    title = feedItem.title
                                    verse = feedItem.verse
                                    reference = feedItem.reference
                                }
                            }
                        }
                    }
                    // Only the first match is updated; the method returns right after.
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    fun onDeleteClicked(feedItem: FeedItem, feedItemName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // On success the list returns to the top and reloads, so the deleted item drops out;
            // on failure the snackbar names the item.
            if (viewModel.feedRepository.deleteFeedItem(feedItem)) {
                feedList?.scrollToPosition(0)
                activityFeedAdapter.refresh()
            } else {
                // Nothing is shown if the view is already gone.
                val rootView = view ?: return@launch
                rootView.showSnackbar(
                    getString(R.string.error_deleting_feed_item_in_feed, feedItemName)
                ) {
                    setAnchorView(R.id.bottom_navigation)
                }
            }
        }
    }

    /**
     * The ranking change applies to the item's source account, not to the item; the snackbar names
     * that account's alias.
     */
    fun onMoreFromAccountClicked(feedItem: FeedItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            val message = if (
                viewModel.feedRepository.updateAccountRankingInFeed(feedItem.source.id, AccountRankingChange.MORE)
            ) R.string.label_more_from_account_success else R.string.label_more_from_account_error
            view?.let {
                val snackbar = it.makeSnackbar(getString(message, feedItem.source.alias))
                snackbar.setAnchorView(R.id.bottom_navigation)
                snackbar.show()
            }
            // Recorded whether or not the ranking update succeeded.
            usageReporter.track(UsageEvent.ACTIVITY_FEED_MORE_FROM_DESTINATION)
        }
    }

    /**
     * Same flow as onMoreFromAccountClicked, with LESS as the change.
     */
    fun onLessFromAccountClicked(feedItem: FeedItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            val message = if (
                viewModel.feedRepository.updateAccountRankingInFeed(feedItem.source.id, AccountRankingChange.LESS)
            ) R.string.label_less_from_account_success else R.string.label_less_from_account_error
            view?.let {
                val snackbar = it.makeSnackbar(getString(message, feedItem.source.alias))
                snackbar.setAnchorView(R.id.bottom_navigation)
                snackbar.show()
            }
            usageReporter.track(UsageEvent.ACTIVITY_FEED_LESS_FROM_DESTINATION)
        }
    }

    /**
     * Same flow again, with MUTE as the change.
     */
    fun onMuteAccountClicked(feedItem: FeedItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            val message = if (
                viewModel.feedRepository.updateAccountRankingInFeed(feedItem.source.id, AccountRankingChange.MUTE)
            ) R.string.label_mute_account_success else R.string.label_mute_account_error
            view?.let {
                val snackbar = it.makeSnackbar(getString(message, feedItem.source.alias))
                snackbar.setAnchorView(R.id.bottom_navigation)
                snackbar.show()
            }
            usageReporter.track(UsageEvent.ACTIVITY_FEED_MUTE_DESTINATION)
        }
    }

    /**
     * The flag result only picks which message is shown; no usage event is recorded here.
     */
    fun onFlagInappropriateClicked(feedItem: FeedItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            val message = if (viewModel.feedRepository.flagFeedItem(feedItem)) {
                R.string.label_flag_success
            } else {
                R.string.label_flag_error
            }
            view?.let {
                val snackbar = it.makeSnackbar(message)
                snackbar.setAnchorView(R.id.bottom_navigation)
                snackbar.show()
            }
        }
    }

    fun deleteReply(feedItem: FeedItem, reply: Reply) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteReply(feedItem, reply)
            // No position is known here, so every row is rebound to reflect the reply change.
            activityFeedAdapter.notifyDataSetChanged()
        }
    }

    fun flagReply(feedItem: FeedItem, reply: Reply) {
        // The view is read before the coroutine starts, so the snackbar goes to the view that
        // existed at the tap.
        val rootView = view
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flagReply(feedItem, reply)
            rootView?.showSnackbar(R.string.label_flag_reply_success) {
                setAnchorView(R.id.bottom_navigation)
            }
            activityFeedAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The feed, ban appeal and both reactions screens get no action bar shadow, and neither
        // does the post composer; every other destination gets the elevation dimension.
        val showElevation = destination.id != R.id.dest_activity_feed &&
                destination.id != R.id.dest_ban_appeal &&
                destination.id != R.id.dest_feed_reactions &&
                destination.id != R.id.dest_reply_reactions
        (activity as? AppCompatActivity)?.supportActionBar?.elevation =
            if (showElevation && destination.id != R.id.dest_post_composer) resources.getDimension(
                R.dimen.elevation
            ) else 0f
    }
}
