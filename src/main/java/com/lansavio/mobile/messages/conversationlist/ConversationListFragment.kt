/*
 * Shows a paged, swipeable list of conversations held by ConversationListViewModel; the fragment
 * edits the view model's mutable `conversations` list directly and then republishes a copy through
 * `conversationListData`, whose observer feeds the adapter. Each resume clears the list, fetches
 * the first page and opens a socket, while each pause closes the socket and dismisses any undo
 * snackbar. Scrolling down near the end requests the next page, gated by `canLoadMore`, which the
 * data observer re-enables. Swipes mark a conversation read or hide it locally at once, show an
 * undo snackbar, and call the view model only when that snackbar goes away without its action
 * being pressed.
 */
package com.lansavio.mobile.messages.conversationlist

import android.app.NotificationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.view.SwipeDirection
import com.lansavio.mobile.notifications.push.PushNotificationChannel
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import com.lansavio.mobile.infrastructure.BadgeUpdater as BadgeCountHost
import androidx.fragment.app.Fragment as BaseFragment
import unnamed.ConversationAdapter
import unnamed.ConversationListFragmentArgs
import unnamed.ConversationListFragmentDirections
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import timber.log.Timber
import unnamed.SwipeActionsHelper
import unnamed.UsageReporter
import unnamed.cancelChannelNotifications as clearNotificationChannel
import unnamed.clearNotificationForTag
import unnamed.copy
import unnamed.makeSnackbar
import unnamed.navigateIgnoringExtras
import unnamed.setOnDismissedNotActioned
import unnamed.showBlockedStatusAndReportedDialogs

/**
 * The constructor takes arguments, so the platform can only recreate this fragment through a
 * FragmentFactory that supplies them; `factory` builds the view model, and the other two feed the
 * blocked/reported dialogs and usage tracking.
 */
class ConversationListFragment(
    private val factory: ServiceLocator,
    private val appKeyValueStore: AppKeyValueStore,
    private val usageReporter: UsageReporter
) : BaseFragment(R.layout.fragment_conversation_list) {
    /**
     * Created lazily on first access, scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: ConversationListViewModel by viewModels { factory }
    /**
     * These view references are set in onViewCreated and nulled in onDestroyView so the fragment
     * holds no views between a view's destruction and the next one's creation.
     */
    internal var conversationAdapter: ConversationAdapter? = null
    internal var loadingProgress: ProgressBar? = null
    var conversationList: RecyclerView? = null
    internal var refreshLayout: SwipeRefreshLayout? = null
    private var createConversationButton: FloatingActionButton? = null
    private var snackbar: Snackbar? = null
    /**
     * A fragment field rather than view state, so it stays true across view recreations of the
     * same instance.
     */
    private var hasCreatedView = false
    private var dialog: AlertDialog? = null
    /**
     * False from the moment a scroll-triggered page fetch starts until the next list emission
     * arrives, so one fetch runs per approach to the end.
     */
    private var canLoadMore = true

    /**
     * Any insert at position 0, such as the first page landing after a clear or a newer
     * conversation arriving at the top, jumps the list to the top.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                conversationList?.scrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_conversation_list, menu)
    }

    override fun onDestroyView() {
        // Unregistered before the adapter reference is dropped, matching the registration in
        // onViewCreated.
        conversationAdapter?.unregisterAdapterDataObserver(scrollToTopObserver)
        refreshLayout = null
        conversationList = null
        loadingProgress = null
        conversationAdapter = null
        createConversationButton = null
        // An open blocked/reported dialog is dismissed with the view so its window is not left
        // attached.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_mark_all_read -> {
                // The mark-all call runs in the view's scope; tracking and notification clearing
                // below happen straight away without waiting for it.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.markAllConversationsRead()
                }
                usageReporter.track(UsageEvent.MESSAGES_MARK_ALL_CONVERSATIONS_READ)

                // Clears every notification in the message channel, not just one conversation's.
                context?.getSystemService<NotificationManager>()?.let {
                    it.clearNotificationChannel(PushNotificationChannel.MESSAGE)
                }
                // Returning true consumes the item; other ids return false so other handlers can
                // act on them.
                true
            }
            else -> false
        }

    override fun onPause() {
        // 1000 is the WebSocket close code for a normal closure; the reference is dropped once
        // closed.
        viewModel.webSocket?.close(1000, "The conversation list UI is paused.")
        viewModel.webSocket = null
        snackbar?.dismiss()
        snackbar = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The two child coroutines run concurrently, and clearing precedes the fetch so every
        // resume restarts paging from an empty list.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.conversations.clear()
                viewModel.fetchNextPageConversations()
            }
            launch {
                viewModel.openSocket()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Badge counts are refreshed whenever the hidden ids change or a mark-all-read event
        // arrives.
        viewModel.hiddenConversationIds.observe(viewLifecycleOwner) {
            updateBadgeCounts()
        }
        viewModel.markAllReadEvents.observe(viewLifecycleOwner) {
            updateBadgeCounts()
        }
        // Each emission also stops both loading indicators and re-enables scroll paging.
        viewModel.conversationListData.observe(viewLifecycleOwner) { conversations ->
            conversationAdapter?.submitList(conversations)
            loadingProgress?.visibility = View.GONE
            refreshLayout?.isRefreshing = false
            canLoadMore = true
        }

        setHasOptionsMenu(true)
        createConversationButton = view.findViewById(R.id.button_create_conversation)

        // `pendingMessage` is read once here and captured by the click listeners below.
        val args: ConversationListFragmentArgs by navArgs()
        val pendingMessage = args.pendingMessage

        // Opens the tapped conversation with the pending message attached, then tracks the open
        // using the conversation's token if present, otherwise its id as text.
        val conversationClickedListener: (Conversation) -> Unit = { conversation ->
            val openConversationAction = ConversationListFragmentDirections.actionConversationListToConversation(
                conversation.id,
                conversation.title,
                null,
                ConversationKind.group,
                pendingMessage,
                false
            )
            if (pendingMessage != null) {
                // Removing the argument keeps a later recreated view from reading it again; clicks
                // in this view still pass the captured value.
                arguments?.remove("pending_message")
            }
            findNavController().navigateIgnoringExtras(openConversationAction)

            val conversationIdOrToken = conversation.token ?: conversation.id.toString()
            usageReporter.trackWithProperties(
                UsageEvent.NAVIGATION_OPEN_CONVERSATION,
                mapOf(
                    "conversationIdOrToken" to conversationIdOrToken,
                    "arrivedBy" to "conversation-list"
                )
            )
        }

        // The pending message also travels to the create-conversation screen.
        createConversationButton?.setOnClickListener {
            findNavController().navigateIgnoringExtras(
                ConversationListFragmentDirections.actionConversationListToCreateConversation(pendingMessage)
            )
        }

        conversationAdapter =
            ConversationAdapter(
                conversationClickedListener,
                {
                    // Stay pinned to the top when the list changes while already scrolled to the top
                    if (conversationList?.canScrollVertically(-1) == false) {
                        conversationList?.scrollToPosition(0)
                    }
                }
            )
        // Paired with the unregister call in onDestroyView.
        conversationAdapter?.registerAdapterDataObserver(scrollToTopObserver)

        val manager = LinearLayoutManager(context)

        conversationList = view.findViewById(R.id.conversation_list)
        conversationList?.layoutManager = manager
        conversationList?.adapter = conversationAdapter
        conversationList?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val firstVisibleItem = manager.findFirstVisibleItemPosition()
                        val totalItems = manager.itemCount
                        // Load the next page when fewer than 20 items remain below the visible ones
                        if (canLoadMore && (totalItems <= (firstVisibleItem + manager.childCount + 20))) {
                            // Example: first visible 30, 10 children on screen, 55 items in total
                            // gives 55 <= 60, so a fetch starts and the flag is cleared before
                            // launching so later scroll callbacks skip until data arrives.
                            canLoadMore = false
                            Timber.d("Paging new items")
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.fetchNextPageConversations()
                            }
                        }
                    }
                }
            }
        )

        refreshLayout = view.findViewById(R.id.refresh_layout)
        // Pull-to-refresh reloads from the first page; the spinner is stopped by the list
        // observer.
        refreshLayout?.setOnRefreshListener { refresh() }
        loadingProgress = view.findViewById(R.id.progress_conversations_loading)

        conversationList?.let { recyclerView ->
            SwipeActionsHelper(
                recyclerView,
                SwipeDirection.BOTH,
                R.color.green5,
                R.drawable.ic_done,
                R.color.red5,
                R.drawable.ic_close
            ).apply {
                // Hides a conversation: clears its notification, saves its position, removes it
                // locally and republishes; undo puts it back at the saved position, clamped to the
                // current size, so a saved index of 5 in a list now holding 3 inserts at index 3.
                secondaryAction = { viewHolder ->
                    val holder = viewHolder as ConversationAdapter.ConversationViewHolder

                    holder.conversation?.let { conversation ->
                        context?.getSystemService<NotificationManager>()?.let { manager ->
                            manager.clearNotificationForTag(
                                PushNotificationChannel.MESSAGE,
                                conversation.id.toString()
                            )
                        }

                        val conversationIndex = viewModel.conversations.indexOf(conversation)

                        // A conversation not found in the list (index -1) is recorded as position
                        // 0, so undo would reinsert it at the top.
                        viewModel.conversationsById.put(conversation.id, if (conversationIndex == -1) 0 else conversationIndex)
                        viewModel.conversations.remove(conversation)
                        viewModel.conversationListData.value = viewModel.conversations.toList()

                        // Large screens anchor the snackbar above the bottom navigation, others
                        // above the create button.
                        val anchor = if (resources.getBoolean(R.bool.isLargeScreen)) R.id.bottom_navigation else R.id.button_create_conversation

                        val undoSnackbar = recyclerView.makeSnackbar(R.string.label_conversation_closed)
                        undoSnackbar.setAnchorView(anchor)
                        undoSnackbar.setAction(
                            getString(R.string.button_undo),
                        ) {
                            // If no saved position exists for this id, the list is republished
                            // unchanged.
                            viewModel.conversationsById[conversation.id]?.let {
                                viewModel.conversations.add(it.coerceAtMost(viewModel.conversations.size), conversation)
                            }
                            viewModel.conversationListData.value = viewModel.conversations.toList()
                        }
                        undoSnackbar.setOnDismissedNotActioned {
                            // Runs in the snackbar view's lifecycle scope; if no owner is found,
                            // the hide is never sent.
                            undoSnackbar.view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                viewModel.hideConversation(conversation.id)
                            }
                        }
                        undoSnackbar.show()
                        // Kept so onPause can dismiss it.
                        snackbar = undoSnackbar
                    }
                }

                // Marks a conversation read: clears its notification and, for an unread one, swaps
                // in a copy with zero unread count and no unread mention, offering undo before the
                // server call.
                primaryAction = { viewHolder ->
                    val holder = viewHolder as ConversationAdapter.ConversationViewHolder

                    holder.conversation?.let { conversation ->
                        context?.getSystemService<NotificationManager>()?.let { manager ->
                            manager.clearNotificationForTag(
                                PushNotificationChannel.MESSAGE,
                                conversation.id.toString()
                            )
                        }

                        if (conversation.unreadCount > 0) {
                            val conversationIndex = viewModel.conversations.indexOf(conversation)

                            if (conversationIndex != -1) {
                                // Each subtype branch produces a copy of the same subtype.
                                val updatedConversation = when (conversation) {
                                    is Conversation.Person -> conversation.copy(unreadCount = 0, hasUnreadMention = false)
                                    is Conversation.Group -> conversation.copy(unreadCount = 0, hasUnreadMention = false)
                                    is Conversation.Topic -> conversation.copy(unreadCount = 0, hasUnreadMention = false)
                                }
                                viewModel.conversations[conversationIndex] = updatedConversation
                                viewModel.conversationListData.value = viewModel.conversations.toList()
                            }

                            val anchor = if (resources.getBoolean(R.bool.isLargeScreen)) R.id.bottom_navigation else R.id.button_create_conversation

                            val undoSnackbar = recyclerView.makeSnackbar(R.string.alert_mark_conversation_read)
                            undoSnackbar.setAnchorView(anchor)
                            undoSnackbar.setAction(
                                getString(R.string.button_undo),
                            ) {
                                // Looks up by id because the list now holds the updated copy,
                                // which would not equal the original; the original object is
                                // restored.
                                val index = viewModel.conversations.indexOfFirst { it.id == conversation.id }
                                if (index != -1) {
                                    viewModel.conversations[index] = conversation
                                    viewModel.conversationListData.value = viewModel.conversations.toList()
                                }
                            }
                            // The read state is sent only if the snackbar closes without undo.
                            undoSnackbar.setOnDismissedNotActioned {
                                undoSnackbar.view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                    viewModel.markConversationRead(conversation.id)
                                }
                            }
                            undoSnackbar.show()
                            snackbar = undoSnackbar
                        } else {
                            // Nothing to mark, so the swiped row is rebound, which redraws it in
                            // place.
                            conversationAdapter?.notifyItemRangeChanged(holder.bindingAdapterPosition, 1, null)
                        }
                    }
                }
            }
        }

        // The dialogs appear only when this instance has built a view before and there is no saved
        // state, so the first view creation never shows them.
        if (savedInstanceState == null && hasCreatedView) {
            dialog = view.context.showBlockedStatusAndReportedDialogs(
                appKeyValueStore,
                usageReporter
            )
        }

        hasCreatedView = true
        val homeActivity = activity as? HomeActivity
    }

    fun updateBadgeCounts() {
        // Returns silently when the activity is not a BadgeCountHost; otherwise it is cast to
        // HomeActivity to update badges in the view's scope.
        val badgeHost = activity as? BadgeCountHost ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            (badgeHost as HomeActivity).updateBadges()
        }
    }

    fun refresh() {
        // Same clear-then-fetch as onResume, without opening a socket.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.conversations.clear()
            viewModel.fetchNextPageConversations()
        }
    }
}
