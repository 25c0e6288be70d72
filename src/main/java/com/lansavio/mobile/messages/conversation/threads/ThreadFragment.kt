/*
 * Shows one thread of a conversation, reusing the message list screen but with the message menu
 * turned off. On start it reads the thread and conversation arguments and checks that both are
 * usable. If they are, it colors the thread indicator and a custom toolbar from the palette, binds
 * the title, subtitle and message observers, then resolves the conversation in a coroutine, loads
 * the thread and scrolls. If they are not, it logs and navigates up. onStop undoes what onStart
 * set up, so the two must stay paired. The share action builds a link from the conversation token
 * and threadId.
 */
package com.lansavio.mobile.messages.conversation.threads

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.createTextShareIntent
import androidx.lifecycle.lifecycleScope as coroutineScope
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.messages.conversation.MessageListFragment
import com.lansavio.mobile.messages.conversation.MessageListOwner
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import unnamed.MessageSendClickListener as ClickHandler
import unnamed.MessageListener as ContextMenuFactory
import unnamed.Logger
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.ThreadArgs
import unnamed.ThreadColorPalette
import unnamed.ThreadObserver
import unnamed.UsageReporter
import unnamed.ValueObserverAdapter
import unnamed.dispatcherElement
import unnamed.progressHost
import unnamed.isHomeEnabled
import unnamed.isTitleEnabled
import unnamed.setCustomLayout

class ThreadFragment(
    private val appKeyValueStore: AppKeyValueStore,
    usageReporter: UsageReporter,
    currentUser: AuthenticatedUser,
    factory: ServiceLocator,
    contextMenuFactory: ContextMenuFactory,
) : MessageListFragment(factory, usageReporter, currentUser, contextMenuFactory) {

    /**
     * Stays DEFAULT_THREAD_ID until onStart copies the thread_id argument into it, so the share
     * link is only meaningful after start.
     */
    var threadId = DEFAULT_THREAD_ID
    /**
     * Bound in onViewCreated and cleared in onDestroyView, so the fragment never keeps a view that
     * has been destroyed.
     */
    private var fullThreadIndicator: View? = null

    override fun createAdapter(): MessageListOwner {
        // Uses the view lifecycle scope rather than the fragment's, so the list's coroutines end
        // with the view.
        return MessageListOwner(currentUser, usageReporter, viewLifecycleOwner.coroutineScope, false, this)
    }

    /**
     * A thread never offers the per-message menu, whatever the message.
     */
    override fun supportsMessageMenu(message: MessageViewModel): Boolean {
        return false
    }

    /**
     * Matches both replies and the root message. With threadId 42, a reply whose threadId is 42
     * matches, and so does a message whose own id is 42 and whose threadId is null. Elvis binds
     * tighter than ||, so a null threadId becomes false before the id check runs.
     */
    fun isThreadMessage(message: MessageViewModel, threadId: Long): Boolean =
        message.message.threadId?.equals(threadId) ?: false || message.message.id == threadId

    override fun onDestroyView() {
        fullThreadIndicator = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val conversation = viewModel.conversationLiveData.value
        if (item.itemId == R.id.action_share_conversation) {
            // With no conversation loaded, the share item is not consumed here and falls through
            // to the superclass.
            if (conversation != null) {
                // Prefers the token and falls back to the numeric id. A null token with id 15 and
                // threadId 7 gives MESSAGES_URL/15?threadId=7.
                val conversationToken = conversation.token ?: conversation.id.toString()
                val shareUrl = "$MESSAGES_URL/$conversationToken$THREAD_ID_PARAM$threadId"
                val sharedTitle = this.getString(R.string.label_share_thread)
                val shareIntent = createTextShareIntent(shareUrl, sharedTitle)
                context?.startActivity(shareIntent)

                usageReporter.trackWithProperties(
                    UsageEvent.MESSAGES_SHARE_MESSAGE_THREAD,
                    mapOf("conversationId" to conversation.id, "threadId" to threadId)
                )
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        setupMessageList()
        messageEditText?.addTextChangedListener(textWatcher)

        val args = requireArguments()
        // Sets the class loader first, so any parcelable values in the bundle can be unmarshalled
        // with ThreadArgs' loader.
        args.classLoader = ThreadArgs::class.java.classLoader
        // Missing keys fall back to -1 or null, which are the same sentinels the validity check
        // below rejects.
        val threadIdArg = if (args.containsKey("thread_id")) args.getLong("thread_id") else -1L
        val conversationIdArg = if (args.containsKey("conversation_id")) args.getLong("conversation_id") else -1L
        val conversationIdOrTokenArg =
            if (args.containsKey("conversation_id_or_token")) args.getString("conversation_id_or_token") else null
        val title = if (args.containsKey("title")) args.getString("title") else null

        threadId = threadIdArg

        // A numeric conversation id takes precedence over the id-or-token argument
        val conversationIdOrToken = if (conversationIdArg != -1L) conversationIdArg.toString() else conversationIdOrTokenArg

        // Proceeds only with a real thread id and a usable conversation key. For example,
        // conversation_id 15 wins over the token abc and gives "15", while having neither gives
        // null, so the fragment logs and navigates up.
        if (threadId != DEFAULT_THREAD_ID && !conversationIdOrToken.isNullOrEmpty() && conversationIdOrToken != "-1") {
            setInputVisible(true)
            inputField?.setOnClickListener(ClickHandler(this))

            // Choose a color for the thread that we carry through the UI
            val threadColor = ThreadColorPalette.colorForIndex(threadId)
            // The indicator is already set here because onViewCreated runs before onStart.
            fullThreadIndicator?.background = ColorDrawable(threadColor)
            fullThreadIndicator?.visibility = View.VISIBLE
            // Turns home on, turns the default title off and swaps in the thread toolbar layout.
            // onStop reverses all three.
            dispatcherElement?.progressHost?.isHomeEnabled = true
            dispatcherElement?.progressHost?.isTitleEnabled = false
            dispatcherElement?.progressHost?.setCustomLayout(R.layout.toolbar_thread)

            val threadToolbar = dispatcherElement?.progressHost?.customView
            val titleView = threadToolbar?.findViewById<AppCompatTextView?>(R.id.title)?.apply {
                setText(title ?: getString(R.string.default_conversation_title))
            }
            val threadBadge = threadToolbar?.findViewById<AppCompatTextView?>(R.id.thread_badge)
            val subtitle = threadToolbar?.findViewById<AppCompatTextView?>(R.id.subtitle)
            // These observers are registered again on every start. onStop removes them so
            // duplicates do not stack up.
            viewModel.title().observe(viewLifecycleOwner, ThreadObserver(titleView, this, 0))
            viewModel.subtitle().observe(viewLifecycleOwner, ThreadObserver(subtitle, this, 1))
            viewModel.messages().observe(viewLifecycleOwner, ValueObserverAdapter(this))

            // Tint the background of the badge in the toolbar
            threadBadge?.background?.mutate()?.setTint(threadColor)

            // Runs in the view lifecycle scope, so leaving the view cancels the lookup and the
            // load.
            viewLifecycleOwner.coroutineScope.launch {
                val token = conversationIdOrToken
                val conversationIdForToken = viewModel.conversationIdForToken(token)
                // When the token cannot be resolved, no thread is loaded and the fragment stays
                // open.
                if (conversationIdForToken == null) {
                    Logger.info("Unable to fetch conversation for token: $token")
                    return@launch
                }
                viewModel.loadThread(conversationIdForToken, threadId)
                // Counts the loaded messages that belong to the thread, or 0 if the list has no
                // value yet. A root plus 3 replies gives 4, which is what the scroll call
                // receives.
                val threadMessageCount = viewModel.messages().value?.count { message ->
                    isThreadMessage(message, threadId)
                } ?: 0
                viewModel.scrollToThreadMessage(threadMessageCount)
            }
        } else {
            Logger.info("Opened a thread with conversationIdOrToken=$conversationIdOrToken and threadId=$threadId")
            findNavController().navigateUp()
        }
    }

    override fun onStop() {
        // Clear any observed state
        viewModel.messages().removeObservers(viewLifecycleOwner)
        viewModel.subtitle().removeObservers(viewLifecycleOwner)
        viewModel.title().removeObservers(viewLifecycleOwner)

        // Restores the toolbar settings that onStart changed, before the superclass stops.
        dispatcherElement?.progressHost?.isHomeEnabled = false
        dispatcherElement?.progressHost?.isTitleEnabled = true
        dispatcherElement?.progressHost?.customView = null
        messageEditText?.removeTextChangedListener(textWatcher)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullThreadIndicator = view.findViewById(R.id.full_thread_indicator)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        super.onDestinationChanged(controller, destination, arguments)
        when (destination.id) {
            R.id.dest_conversation -> {
                // Clean up any items for removal
                viewModel.messageList.removeAll(viewModel.pendingRemovals)
                viewModel.pendingRemovals.clear()
                viewModel.messages().value = viewModel.messageList.toList()
            }
        }
    }

    override fun onMessageBound(model: MessageViewModel) {
    }

    companion object {
        /**
         * Sentinel for no thread, matching the -1 fallback used when thread_id is absent.
         */
        private const val DEFAULT_THREAD_ID = -1L
        private const val MESSAGES_URL = "https://app.example/messages"
        private const val THREAD_ID_PARAM = "?threadId="
    }
}
