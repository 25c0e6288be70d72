package com.lansavio.mobile.messages.conversation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.messages.models.MessageState
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.Repo
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateDto
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import unnamed.DraftMessage
import unnamed.ImageContent
import unnamed.ImageKey
import unnamed.LocalImage
import unnamed.Repository
import unnamed.RetryItem
import unnamed.StagedImageAttachment
import unnamed.TextContent
import unnamed.TextRetry
import unnamed.toReactionMap
import unnamed.EncodedValue
import unnamed.getAliasKinds
import unnamed.isMultiParty
import com.lansavio.repository.models.mention.AliasKind

/**
 * One conversation, or one thread of it: its messages, participants, realtime socket and typing
 * indicator. The loading and sending steps are the top-level functions of this package that take
 * it.
 */
class ConversationViewModel(
    val repository: Repository,
    @JvmField var conversationId: Long,
    @JvmField var threadId: Long?,
    /** The current user's alias, sent with typing updates. */
    val user: String?,
    private val moshi: Moshi,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    /** The client the realtime socket is opened with. */
    private val httpClient: OkHttpClient? = null,
) : ViewModel() {
    val conversation = MutableLiveData<Conversation?>()
    val participants = RecipientsInitializer()
    val messages = MessagesInitializer()

    /** Set when the first message of a new conversation has created it. */
    val conversationIdState = MutableLiveData<Long?>()
    var lastMessageId: Long? = null

    /** Staged images being sent, with their local URI. */
    val pendingSends = LinkedHashMap<ImageKey, String>()
    var fallbackPollingJob: Job? = null
    @JvmField var webSocket: WebSocket? = null
    val adapter: JsonAdapter<RealtimeConversationUpdateDto> = moshi.adapter(RealtimeConversationUpdateDto::class.java)

    /** Alias of each user typing now, by user id. */
    val typingTimers = LinkedHashMap<Long, String?>()
    /** The timer that ends each typing user's indicator, by user id. */
    private val typingJobs = HashMap<Long, Job>()
    val typingIndicator = MutableLiveData<List<String?>>()

    suspend fun onRealtimeUpdate(update: RealtimeConversationUpdateDto) {
        // Another thread's updates do not concern a thread screen.
        if (threadId != null && update.threadId != null && update.threadId != threadId) return
        when (update.kind) {
            RealtimeConversationUpdateKind.typing -> update.user?.let { typing ->
                typingTimers[typing.id] = typing.alias
                updateTypingIndicator()
                typingJobs.remove(typing.id)?.cancel()
                typingJobs[typing.id] = viewModelScope.launch {
                    delay(TimeUnit.SECONDS.toMillis(TYPING_TIMEOUT_SECONDS))
                    StopTypingTimerAction(this@ConversationViewModel, typing.id).invoke()
                }
            }
            RealtimeConversationUpdateKind.stopTyping -> update.user?.let {
                StopTypingTimerAction(this, it.id).invoke()
            }
            RealtimeConversationUpdateKind.newMessage, RealtimeConversationUpdateKind.editedMessage -> {
                val messageId = update.messageId ?: return
                val message = withContext(dispatcher) {
                    if (update.kind == RealtimeConversationUpdateKind.newMessage) fetchRealtimeMessage(messageId)
                    else fetchEditedMessage(messageId)
                } ?: return
                // A message from another member no longer types.
                StopTypingTimerAction(this, message.creatorId).invoke()
                val model = MessageViewModel(message, MessageState.SENT, null, false, false, false, false)
                val matcher = SameMessageMatcher(model)
                val index = messageList.indexOfFirst(matcher)
                if (index >= 0) messageList[index] = model else messageList.add(0, model)
                messages.value = messageList.toList()
            }
            RealtimeConversationUpdateKind.reactionsChanged -> {
                val messageId = update.messageId ?: return
                val reactions = update.reactions?.toReactionMap() ?: return
                val index = messageList.indexOfFirst { it.message.id == messageId }
                if (index < 0) return
                val model = messageList[index]
                messageList[index] = MessageViewModel.copy(
                    model, model.message.copy(model.message.id, model.message.threadId, reactions),
                    null, null, false, false, false, false, 126,
                )
                messages.value = messageList.toList()
            }
            else -> refreshRecentMessages()
        }
    }

    suspend fun refreshRecentMessages() {
        val recent = withContext(dispatcher) { loadRecentMessages(this@ConversationViewModel) }
        // The newest page replaces what the list holds of it; older pages and unsent messages stay.
        val older = messageList.filter { held -> !held.isSent() || recent.none { it.message.id == held.message.id } }
        val oldest = recent.lastOrNull()?.message?.id
        messageList.clear()
        messageList.addAll(older.filter { !it.isSent() })
        messageList.addAll(recent)
        messageList.addAll(older.filter { it.isSent() && oldest != null && it.message.id < oldest })
        messages.value = messageList.toList()
    }

    /** Polling's refresh: the same as after a socket opens. */
    suspend fun refreshMessages() = refreshRecentMessages()

    /**
     * Opens the conversation's realtime socket; a close other than a normal one falls back to
     * polling until the socket is opened again.
     */
    fun openSocket() {
        val client = httpClient ?: return
        closeSocket()
        val listener = ConversationWebSocketListener(moshi, OpenSocketRealtimeUpdate(this), OpenSocketFallback(this))
        val request = Request.Builder()
            .url(System.getProperty("lansavio.websocketUrl", "wss://mobileapi.app.example/v1/") + "conversations/$conversationId/messages/realtime")
            .build()
        webSocket = client.newWebSocket(request, listener)
        fallbackPollingJob?.cancel()
        fallbackPollingJob = null
    }

    /** Closes the socket normally, which starts no polling. */
    fun closeSocket() {
        webSocket?.close(1000, "The conversation UI is stopped.")
        webSocket = null
        fallbackPollingJob?.cancel()
        fallbackPollingJob = null
    }

    override fun onCleared() {
        closeSocket()
        super.onCleared()
    }

    /**
     * Sends a staged asset; its key stays in pendingSends until the send ends. A sent message
     * refreshes the list.
     */
    suspend fun sendStagedAssetMessage(
        key: ImageKey,
        localUri: String,
        conversationId: Long?,
        sendMessage: suspend (ImageKey) -> Long?,
    ) {
        pendingSends[key] = localUri
        val messageId = try {
            sendMessage(key)
        } finally {
            pendingSends.remove(key)
        }
        if (messageId != null) {
            lastMessageId = messageId
            if (conversationId == null || conversationId == this.conversationId) refreshRecentMessages()
        }
    }


    /** The same holder as [conversation], under the name the thread screen reads. */
    val conversationLiveData get() = conversation
    fun messages() = messages

    /** The signed-in user; the message list screen sets it when its view is created. */
    lateinit var currentAccount: AuthenticatedUser

    /** The message picked for moving into another thread, until a thread is clicked. */
    val selectedMessage = MutableLiveData<MessageViewModel?>()
    /** Set when moving a message into a thread failed. */
    val errors = MutableLiveData<Unit?>()
    /** The id of a conversation created by its first message. */
    val observableSource = MutableLiveData<Long?>()
    /** The screen title; null falls back to the conversation's own title. */
    val uiState = MutableLiveData<String?>()
    private val titleState = MutableLiveData<String?>()
    private val subtitleState = MutableLiveData<String?>()
    fun title() = titleState
    fun subtitle() = subtitleState
    /** The list position to scroll to. */
    val scrollPosition = MutableLiveData<Int?>()

    /** The messages as last loaded, newest first as the list shows them from the bottom. */
    @JvmField
    val messageList = mutableListOf<MessageViewModel>()
    /** Messages to drop from [messageList] when the screen returns to the conversation. */
    val pendingRemovals = mutableListOf<MessageViewModel>()
    /** The draft's text and mentions, restored into the composer. */
    @JvmField var draftText: String? = null
    @JvmField var pendingMentions: List<Mention>? = null

    /** An image staged in the composer, as the file it is uploaded from; it goes out with the next message. */
    var stagedImage: Uri? = null

    /** Whether an older page may still be loaded; false once a page comes back short. */
    var canLoadNewPage = true
    private var loadingPage = false

    /** Sends that failed, by the id of the message shown for them, to be retried. */
    private val retryItems = LinkedHashMap<Long, RetryItem>()
    private var nextLocalId = -1L

    /** Shown when a message or reaction could not be changed on the server. */
    val changeFailed = MutableLiveData<Unit?>()
    /** The link of a video chat started with the /video command. */
    val videoChatLink = MutableLiveData<String?>()
    /** Set when the /video command could not get or post its link. */
    val videoLinkFailed = MutableLiveData<Boolean>()

    /** Whether the conversation takes mentions: one of more than two people does. */
    val allowsMentions = MutableLiveData<Boolean>()
    /** The people and aliases that match the mention being typed; empty while none is typed. */
    val mentionSuggestions = MutableLiveData<List<EncodedValue>>()
    private var mentionCandidates: List<EncodedValue> = emptyList()
    /** The mentions of the text being sent, taken from the composer with it. */
    @JvmField var composedMentions: List<Mention>? = null

    /** Loads who can be mentioned: the other people of the conversation and its [aliases]. */
    suspend fun loadMentionSuggestions(aliases: Map<AliasKind, String>) {
        val loaded = conversation.value ?: return
        if (!loaded.isMultiParty()) {
            allowsMentions.value = false
            return
        }
        val recipients = withContext(dispatcher) { repository.getConversationRecipients(conversationId, null, null) }
        mentionCandidates = recipients.filter { it.id != currentAccount.userId }.map(AccountMentionMapper) +
            loaded.getAliasKinds().map(AliasSuggestionMapper(aliases))
        allowsMentions.value = true
    }

    /** Shows the candidates that match [query]; a null query (no mention typed) shows none. */
    fun queryMentions(query: String?) {
        mentionSuggestions.value = if (query == null) emptyList() else mentionCandidates.filter(MentionMatcher(query))
    }

    suspend fun getConversationIdForToken(idOrToken: String): Long? =
        idOrToken.toLongOrNull() ?: withContext(dispatcher) { (repository as Repo).getConversation(idOrToken) }?.id

    suspend fun conversationIdForToken(idOrToken: String): Long? = getConversationIdForToken(idOrToken)

    /** Points this model at a conversation (and thread) and loads the conversation. */
    suspend fun selectConversation(conversationId: Long, threadId: Long?) {
        this.conversationId = conversationId
        this.threadId = threadId
        refreshConversation()
    }

    suspend fun refreshConversation() {
        val loaded = withContext(dispatcher) { (repository as Repo).getConversation(conversationId.toString()) }
        conversation.value = loaded
        if (loaded != null) {
            titleState.value = loaded.title
        }
    }

    /** Loads the people of the conversation, with their presence. */
    suspend fun loadParticipants() {
        participants.value = withContext(dispatcher) { loadRecipients(this@ConversationViewModel, conversationId) }
    }

    /** Loads one page of messages from [offset] and shows them after those already loaded. */
    suspend fun loadMessages(offset: Int) {
        val page = withContext(dispatcher) {
            (repository as Repo).getMessages(conversationId, threadId, offset, PAGE_SIZE, true)
        }.map { MessageViewModel(it, MessageState.SENT, null, false, false, false, false) }
        if (offset == 0) messageList.removeAll { it.isSent() }
        canLoadNewPage = page.size == PAGE_SIZE
        messageList.addAll(page.filter { loaded -> messageList.none { it.message.id == loaded.message.id } })
        messages.value = messageList.toList()
    }

    /** Loads the next older page, once at a time, while there may be one. */
    suspend fun loadNextPage() {
        if (!canLoadNewPage || loadingPage) return
        loadingPage = true
        try {
            loadMessages(messageList.count { it.isSent() })
        } finally {
            loadingPage = false
        }
    }

    suspend fun loadThread(conversationId: Long, threadId: Long) {
        selectConversation(conversationId, threadId)
        loadMessages(0)
    }

    /** Scrolls to the oldest of the thread's [count] messages. */
    fun scrollToThreadMessage(count: Int) {
        scrollPosition.value = (count - 1).coerceAtLeast(0)
    }

    /** Opens the conversation of [idOrToken]; the messages load unless [current] already shows them. */
    suspend fun openThread(idOrToken: String, current: List<MessageViewModel>) {
        val id = getConversationIdForToken(idOrToken) ?: return
        selectConversation(id, threadId)
        if (current.isEmpty()) loadMessages(0)
    }

    /** Moves [selected] into the thread of [target]. */
    suspend fun rethreadMessage(selected: MessageViewModel, target: MessageViewModel) {
        val threadId = target.message.threadId ?: target.message.id
        val message = selected.message
        val text = (message as? Message.Text)?.text_
        val moved = withContext(dispatcher) {
            (repository as Repo).editMessage(conversationId, message.id, text, null, null, threadId)
        }
        selectedMessage.value = null
        if (moved) loadMessages(0) else errors.value = Unit
    }

    /** Adds or removes [userId]'s [reaction] on a message and shows the reactions the server returns. */
    suspend fun toggleReaction(messageId: Long, reaction: String, userId: Long) {
        val index = messageList.indexOfFirst { it.message.id == messageId }
        if (index < 0) return
        val model = messageList[index]
        @Suppress("UNCHECKED_CAST")
        val current = model.message.reactions as Map<String, List<Long>>
        val repo = repository as Repo
        val result = withContext(dispatcher) {
            if (current[reaction].orEmpty().contains(userId)) repo.deleteMessageReaction(conversationId, messageId, reaction)
            else repo.addMessageReaction(conversationId, messageId, reaction)
        }
        if (result is unnamed.Success<Map<String, List<Long>>>) {
            val at = messageList.indexOfFirst { it.message.id == messageId }
            if (at >= 0) {
                val held = messageList[at]
                messageList[at] = MessageViewModel.copy(
                    held, held.message.copy(held.message.id, held.message.threadId, result.value),
                    null, null, false, false, false, false, 126,
                )
                messages.value = messageList.toList()
            }
        } else {
            changeFailed.value = Unit
        }
    }

    /** Deletes one of the user's messages; the list then shows it as deleted. */
    suspend fun delete(messageId: Long) {
        val deleted = withContext(dispatcher) { deleteMessage(messageId) }
        if (deleted) refreshRecentMessages() else changeFailed.value = Unit
    }

    /**
     * Sends [text] (and the staged image, as a message of its own before it) to the selected
     * conversation. Each send shows at once; one that fails stays with its retry.
     */
    suspend fun sendMessage(text: String?) {
        val image = stagedImage?.path
        stagedImage = null
        if (image != null) send(ImageContent(StagedImageAttachment(File(image))))
        if (!text.isNullOrBlank()) {
            val command = ConversationCommand.all().firstOrNull { text.trim() == it.command }
            if (command == ConversationCommand.VIDEO) postVideoChatLink() else send(TextContent(text))
        }
    }

    private suspend fun send(content: unnamed.MessageContent) {
        val localId = nextLocalId--
        val text = (content as? TextContent)?.message
        val path = (content as? ImageContent)?.image?.attachment?.path
        val pending = Message.Text(
            localId, currentAccount.userId, "", ZonedDateTime.now().toString(), false,
            text ?: "", threadId, null, null, emptyMap<String, List<Long>>(),
        )
        val model = MessageViewModel(pending, MessageState.SENDING, path, false, false, false, true)
        messageList.add(0, model)
        messages.value = messageList.toList()
        val mentions = composedMentions.takeIf { content is TextContent }
        composedMentions = null
        val messageId = withContext(dispatcher) {
            when (content) {
                is TextContent -> if (mentions.isNullOrEmpty()) repository.sendMessage(conversationId, threadId, text = content.message)
                else repository.createMessage(conversationId, threadId, content.message, null, mentions)
                is ImageContent -> sendStagedImagesToNewThread(content)
            }
        }
        finishSend(model, messageId, TextRetry(text ?: "", listOfNotNull(path)))
    }

    /** Sends again the failed message that [model] shows. */
    suspend fun retry(model: MessageViewModel) {
        val item = retryItems.remove(model.message.id) ?: return
        val index = messageList.indexOfFirst { it.message.id == model.message.id }
        if (index < 0) return
        val sending = MessageViewModel.copy(model, null, MessageState.SENDING, null, false, false, false, false, 125)
        messageList[index] = sending
        messages.value = messageList.toList()
        finishSend(sending, retryItemOnDispatcher(this, item), item)
    }

    private suspend fun finishSend(model: MessageViewModel, messageId: Long?, retry: RetryItem) {
        val index = messageList.indexOfFirst { it.message.id == model.message.id }
        if (messageId != null) {
            lastMessageId = messageId
            if (index >= 0) messageList.removeAt(index)
            refreshRecentMessages()
        } else {
            retryItems[model.message.id] = retry
            if (index >= 0) messageList[index] = MessageViewModel.copy(model, null, MessageState.FAILED, null, false, false, false, false, 125)
            messages.value = messageList.toList()
        }
    }

    /** Gets the conversation's video chat link and posts it as a message; the screen opens it. */
    private suspend fun postVideoChatLink() {
        val link = withContext(dispatcher) { repository.getConversationVideoChatUrl(conversationId) }
        val messageId = link?.let { startVideoChat(TextContent(it)) }
        if (messageId == null) {
            videoLinkFailed.value = true
            return
        }
        lastMessageId = messageId
        refreshRecentMessages()
        videoChatLink.value = link
    }

    /** The composer's draft of this conversation, if it has one. */
    suspend fun loadDraft(): DraftMessage? = withContext(dispatcher) { loadDraftMessage(this@ConversationViewModel, conversationId) }

    /** Keeps the composer's [text] and staged image as this conversation's draft; an empty composer clears it. */
    suspend fun saveDraft(text: String?, mentions: List<Mention>?) {
        val image = stagedImage?.toString()
        val draft = DraftMessage(conversationId, text?.ifEmpty { null }, image?.let { listOf(LocalImage(it, null)) }, mentions)
        withContext(dispatcher) { repository.saveDraftMessage(draft) }
    }

    /** Sends the composer's [text] to the conversation already open. */
    suspend fun loadExistingConversation(text: String, current: List<MessageViewModel>) {
        if (current.isEmpty()) loadMessages(0)
        sendMessage(text)
    }

    /** Creates the conversation with its first message; [observableSource] gets its id. */
    suspend fun createConversation(
        text: String,
        kind: ConversationKind,
        accounts: LongArray?,
        title: String,
        current: List<MessageViewModel>,
    ) {
        if (text.isBlank()) return
        val ids = withContext(dispatcher) {
            (repository as Repo).createFirstMessageInConversation(accounts?.toList(), kind, title.ifEmpty { null }, text, null, null)
        } ?: return
        conversationIdState.value = ids.conversationId
        observableSource.value = ids.conversationId
    }

    private companion object {
        const val TYPING_TIMEOUT_SECONDS = 5L
        const val PAGE_SIZE = 25
    }
}
