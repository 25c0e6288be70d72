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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import unnamed.ImageKey
import unnamed.Repository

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
    moshi: Moshi,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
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
    val typingIndicator = MutableLiveData<List<String?>>()

    suspend fun onRealtimeUpdate(update: RealtimeConversationUpdateDto) {
        when (update.kind) {
            RealtimeConversationUpdateKind.typing -> update.user?.let { typing ->
                typingTimers[typing.id] = typing.alias
                updateTypingIndicator()
                viewModelScope.launch {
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
                val model = MessageViewModel(message, MessageState.SENT, null, false, false, false, false)
                val current = messages.value.orEmpty()
                val matcher = SameMessageMatcher(model)
                messages.value = if (current.any(matcher)) current.map { if (matcher(it)) model else it } else current + model
            }
            else -> refreshRecentMessages()
        }
    }

    suspend fun refreshRecentMessages() {
        messages.value = withContext(dispatcher) { loadRecentMessages(this@ConversationViewModel) }
    }

    /** Polling's refresh: the same as after a socket opens. */
    suspend fun refreshMessages() = refreshRecentMessages()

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

    /** The messages as last loaded, oldest last as the list shows them. */
    @JvmField
    val messageList = mutableListOf<MessageViewModel>()
    /** Messages to drop from [messageList] when the screen returns to the conversation. */
    val pendingRemovals = mutableListOf<MessageViewModel>()
    /** The draft's text and mentions, restored into the composer. */
    @JvmField var draftText: String? = null
    @JvmField var pendingMentions: List<Mention>? = null

    /** An image staged in the composer; it goes out with the next message. */
    var stagedImage: Uri? = null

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

    /** Loads one page of messages from [offset] and shows them after those already loaded. */
    suspend fun loadMessages(offset: Int) {
        val page = withContext(dispatcher) {
            (repository as Repo).getMessages(conversationId, threadId, offset, PAGE_SIZE, true)
        }.map { MessageViewModel(it, MessageState.SENT, null, false, false, false, false) }
        if (offset == 0) messageList.clear()
        messageList.addAll(page.filter { loaded -> messageList.none { it.message.id == loaded.message.id } })
        messages.value = messageList.toList()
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
        val model = messageList.firstOrNull { it.message.id == messageId } ?: return
        @Suppress("UNCHECKED_CAST")
        val current = model.message.reactions as Map<String, List<Long>>
        val repo = repository as Repo
        withContext(dispatcher) {
            if (current[reaction].orEmpty().contains(userId)) repo.deleteMessageReaction(conversationId, messageId, reaction)
            else repo.addMessageReaction(conversationId, messageId, reaction)
        }
        loadMessages(0)
    }

    /** Sends [text] (and the staged image) to the selected conversation. */
    suspend fun sendMessage(text: String?) {
        val image = stagedImage
        stagedImage = null
        val messageId = withContext(dispatcher) {
            (repository as Repo).createMessage(conversationId, threadId, text, image?.toString(), null)
        }
        if (messageId != null) {
            lastMessageId = messageId
            loadMessages(0)
        }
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
        val ids = withContext(dispatcher) {
            (repository as Repo).createFirstMessageInConversation(accounts?.toList(), kind, title, text, null, null)
        } ?: return
        conversationIdState.value = ids.conversationId
        observableSource.value = ids.conversationId
    }

    private companion object {
        const val TYPING_TIMEOUT_SECONDS = 5L
        const val PAGE_SIZE = 25
    }
}
