package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.messages.models.MessageState
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.models.message.conversation.Conversation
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
    @JvmField val conversationId: Long,
    @JvmField val threadId: Long?,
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

    private companion object {
        const val TYPING_TIMEOUT_SECONDS = 5L
    }
}
