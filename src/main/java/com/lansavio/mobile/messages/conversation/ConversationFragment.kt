/*
 * Runs a conversation screen that either opens an existing conversation or prepares a new one,
 * based on its navigation arguments. onViewCreated registers the view-model observers, parses the
 * arguments and picks a path. With an id or token, it resolves a numeric id in a coroutine, and
 * setupExistingConversation then selects the conversation and loads its messages. Without one, the
 * recipients, kind and title go to a click listener on the input field. Both paths apply a pending
 * text or image message once and then remove it from the arguments. Message clicks either rethread
 * a selected message or open a thread screen, and canEditMessage decides which messages may be
 * edited.
 */
package com.lansavio.mobile.messages.conversation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.createTextShareIntent
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import kotlinx.coroutines.launch
import unnamed.ActionDestConversationToDestThread
import unnamed.AppKeyValueStore
import unnamed.AppUtils2
import unnamed.MessageListener as ContextMenuFactory
import unnamed.ConversationFragmentArgs
import unnamed.ExistingConversationClickListener
import unnamed.LiveDataObserver
import unnamed.Logger
import unnamed.MessageComposerCallback
import unnamed.ObserverDispatcher
import unnamed.SendClickListener
import unnamed.SerializableHolder
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.UiObserver2
import unnamed.UiStateObserver
import unnamed.UsageReporter
import unnamed.ValueObserverAdapter
import unnamed.createSnackbar
import unnamed.navigateWithDirections
import unnamed.progressHost
import com.lansavio.mobile.messages.conversation.MessageListOwner as ConversationAdapter

/**
 * Every collaborator comes in through the constructor, so the system can only recreate this
 * fragment through a FragmentFactory. All of them except the key-value store are passed on to
 * MessageListFragment.
 */
class ConversationFragment(
    private val appKeyValueStore: AppKeyValueStore,
    usageReporter: UsageReporter,
    currentUser: AuthenticatedUser,
    factory: ServiceLocator,
    contextMenuFactory: ContextMenuFactory,
) : MessageListFragment(factory, usageReporter, currentUser, contextMenuFactory) {

    /**
     * Set only on the new-conversation path and reset to null by setupExistingConversation, so a
     * non-null value means no conversation exists yet.
     */
    var conversationKind: ConversationKind? = null

    /** Title and header of the screen, dimmed while a message is picked for rethreading. */
    @JvmField var titleView: android.widget.TextView? = null
    @JvmField var headerView: android.view.ViewGroup? = null
    /**
     * The adapter gets the view's lifecycle scope, so coroutines it launches end when the view is
     * destroyed.
     */
    override fun createAdapter(): ConversationAdapter {
        return ConversationAdapter(currentUser, usageReporter, viewLifecycleOwner.lifecycleScope, true, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share link uses the conversation's token when there is one, otherwise its numeric
        // id. For example, a null token and id 42 put "42" at the end of the path. If no
        // conversation has loaded yet, the item falls through to the superclass.
        if (item.itemId == R.id.action_share_conversation) {
            val conversation = viewModel.conversation.value
            if (conversation != null) {
                val conversationIdOrToken = conversation.token ?: conversation.id.toString()
                val shareUrl = "https://app.example/messages/$conversationIdOrToken"
                val title = getString(R.string.label_share)
                val intent = createTextShareIntent(shareUrl, title)
                context?.startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Detaches the message observers while the view lifecycle owner still exists, before the
        // superclass tears the view down.
        viewModel.messages.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again each time a view is created.
        viewModel.messages.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.errors.observe(viewLifecycleOwner, ValueObserverAdapter(this))
        viewModel.observableSource.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, UiObserver2(this, view))
        val holder = SerializableHolder()

        // The holder is created fresh for each view and shared only with this selected-message
        // observer.
        viewModel.selectedMessage.observe(viewLifecycleOwner, UiStateObserver(holder, this, MessageComposerCallback(this), view))

        val conversationFragmentArgs = ConversationFragmentArgs.parseArgs(requireArguments())
        // A conversationId of -1 means none was given, so the string argument is used instead. For
        // example, 15 becomes "15", while -1 with token "abc" gives "abc".
        val conversationId = conversationFragmentArgs.conversationId
            .takeUnless { it == -1L }?.toString()
            ?: conversationFragmentArgs.conversationIdOrToken

        // A null, empty or "-1" result falls through to the new-conversation branch.
        if (!conversationId.isNullOrEmpty() && conversationId != "-1") {
            // This is setting up an existing conversation
            val conversationTitle = conversationFragmentArgs.conversationTitle
            // The title is shown before any data loads; when getDispatcherElement or progressHost
            // is null, this step is skipped.
            AppUtils2.getDispatcherElement(this)?.progressHost?.setTitle(conversationTitle)

            if (conversationFragmentArgs.fromNotification) {
                usageReporter.trackWithProperties(
                    UsageEvent.PUSH_NOTIFICATIONS_OPEN_PUSH_NOTIFICATION, mapOf(
                        "lansavioUrl" to "/messages/$conversationId"
                    )
                )
            }
            // Token resolution suspends, so it runs in the view's scope and is cancelled if the
            // view goes away. If no id is found, only an error is logged and no conversation is
            // set up.
            viewLifecycleOwner.lifecycleScope.launch {
                val conversationIdLong = viewModel.getConversationIdForToken(conversationId)
                if (conversationIdLong != null) {
                    setupExistingConversation(conversationIdLong)
                } else {
                    Logger.error("Unable to fetch conversation for token: $conversationId")
                }
            }
        } else {
            // This is setting up a new conversation
            val accounts = conversationFragmentArgs.accountsForConversationCreation
            // A new conversation needs recipients; a null or empty list throws here, failing view
            // creation.
            if (accounts == null || accounts.isEmpty()) {
                throw UnsupportedOperationException("Cannot create a conversation without recipients")
            }
            val kind = conversationFragmentArgs.kindForConversationCreation
            val conversationTitle = conversationFragmentArgs.conversationTitle

            AppUtils2.getDispatcherElement(this)?.progressHost?.setTitle(conversationTitle)
            this.conversationKind = kind

            // The arguments are parsed again to read the pending message, which may be absent.
            val pendingMessage = getArguments()?.let { args ->
                ConversationFragmentArgs.parseArgs(args).pendingMessage
            }
            pendingMessage?.let { message ->
                if (message.text != null) {
                    messageEditText?.setText(message.text)
                }
                if (message.image != null) {
                    attachImage(message.image)
                    usageReporter.trackWithProperties(
                        UsageEvent.MEDIA_SHARING_STAGE_IMAGE, mapOf(
                            "kind" to "message",
                            "mediaType" to "image",
                        )
                    )
                }
                // Clear the pending message from the arguments once it has been applied
                getArguments()?.remove("pending_message")
            }
            // Creating the conversation is deferred until the input field is clicked, carrying the
            // title, kind and recipients.
            inputField?.setOnClickListener(SendClickListener(this, conversationTitle, kind, accounts))
        }
    }

    /**
     * Both steps run in one coroutine, so messages load from offset 0 only after the conversation
     * is selected. The input click listener is replaced, so the new-conversation listener no
     * longer fires.
     */
    internal fun setupExistingConversation(conversationId: Long) {
        conversationKind = null
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectConversation(conversationId, null)
            viewModel.loadMessages(0)
        }
        inputField?.setOnClickListener(ExistingConversationClickListener(this))

        val pendingMessage = getArguments()?.let { args ->
            ConversationFragmentArgs.parseArgs(args).pendingMessage
        }
        pendingMessage?.let { message ->
            if (message.text != null) {
                // The refresh is launched only for pending text, and setText runs without waiting
                // for it.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.refreshConversation()
                }
                messageEditText?.setText(message.text)
            }
            if (message.image != null) {
                attachImage(message.image)
                usageReporter.trackWithProperties(
                    UsageEvent.MEDIA_SHARING_STAGE_IMAGE, mapOf(
                        "kind" to "message",
                        "mediaType" to "image",
                    )
                )
            }
            // Clear the pending message from the arguments once it has been applied
            getArguments()?.remove("pending_message")
        }
    }

    override fun messageClicked(clickedMessage: MessageViewModel) {
        // Clicks are ignored unless this screen is the current navigation destination, for example
        // while another screen is opening.
        if (findNavController().currentDestination?.id != R.id.dest_conversation) {
            // Only handle clicks while this screen is the current destination
            return
        }
        val clickedMessageData = clickedMessage.message

        // A selected message means the user is picking a target thread for rethreading; with no
        // selection, a click opens a thread.
        val selectedMessage = viewModel.selectedMessage.value
        if (selectedMessage != null) {
            // A selected message with no thread id always passes this check; otherwise it must not
            // already be in the clicked message's thread.
            if (selectedMessage.message.threadId == null || selectedMessage.message.threadId != clickedMessageData.threadId) {
                // The target thread root is the clicked message's threadId, or its own id, and the
                // selected message's id must be higher. Selected id 120 against root 100
                // rethreads; selected id 90 shows the snackbar.
                if (selectedMessage.message.id > (clickedMessageData.threadId ?: clickedMessageData.id)) {
                    // Runs in the view model's scope, so the rethread is not cancelled when the
                    // view is destroyed.
                    viewModel.viewModelScope.launch {
                        viewModel.rethreadMessage(selectedMessage, clickedMessage)
                    }
                } else {
                    recyclerView?.let { recyclerView ->
                        val recipientError = recyclerView.createSnackbar(R.string.message_alert_newer_thread)
                        // Anchoring keeps the snackbar above the message composer container.
                        recipientError.setAnchorView(R.id.message_composer_container)
                        recipientError.show()
                    }
                }
            }
        } else {
            val conversation = viewModel.conversation.value
            // Threads open only in multi-party conversations and only from sent messages.
            if (conversation != null && AppUtils2.isMultiParty(conversation) &&
                clickedMessage.isSent()
            ) {
                // A message without a threadId is treated as the root of its own thread.
                val threadId = clickedMessageData.threadId ?: clickedMessageData.id
                val conversationIdOrToken = AppUtils2.getDispatcherElement(this)?.progressHost?.title?.toString()
                val action = ActionDestConversationToDestThread(threadId, conversation.id, conversationIdOrToken, null)

                usageReporter.trackWithProperties(
                    UsageEvent.NAVIGATION_OPEN_THREAD, mapOf(
                        "threadId" to threadId,
                    )
                )
                navigateWithDirections(findNavController(), action, null)
            }
        }
    }

    override fun canEditMessage(model: MessageViewModel): Boolean {
        // Edit not permitted if message doesn't own the thread it's in
        val myIndex = viewModel.messageList.indexOfFirst { it.message.id == model.message.id }
        // Only the first message of a thread in list order may be edited. With the list [A(thread
        // 5), B(thread 5)], B returns false. A message not found in the list (index -1) passes
        // this check.
        val threadNotOwned = myIndex != -1 &&
            model.message.threadId != null &&
            viewModel.messageList.subList(0, myIndex).any {
                it.message.threadId == model.message.threadId
            }
        if (threadNotOwned) return false

        // Edit permitted for messages in multi-party conversations
        val isMultiParty = viewModel.conversation.value?.let { AppUtils2.isMultiParty(it) }
        // A null conversation gives null here, which also refuses the edit.
        if (isMultiParty != true) return false
        val modelMessage = model.message;
        // If message in a multi-party conversation is a deleted message, immediately return false
        if (modelMessage is Message.Deleted) return false

        // Edit permitted for messages created by the current user
        val currentAccountWrittenMessage = viewModel.currentAccount.userId == modelMessage.creatorId && model.isSent()
        if (!currentAccountWrittenMessage) return false

        return true
    }

    suspend fun setupExistingConversationToken(token: String) {
        // Passes a snapshot of the currently shown messages along with the token.
        viewModel.loadExistingConversation(token, currentMessageList())
    }

    suspend fun setupNewConversationToken(
        token: String,
        kind: ConversationKind,
        accounts: LongArray?,
        title: String,
    ) {
        // Creates the conversation from the token, kind, recipients and title, together with the
        // currently shown messages.
        viewModel.createConversation(token, kind, accounts, title, currentMessageList())
    }
}
