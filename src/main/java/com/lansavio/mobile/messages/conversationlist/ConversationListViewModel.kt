/*
 * Keeps an in-memory list of conversations and publishes copies of it, deduplicated by id, through
 * observable values. Pages come from the repository at an offset equal to the stored list size.
 * Realtime socket updates move freshly fetched conversations to the front. Read and hide actions
 * report their outcomes on separate observables. Each repository call runs on ioDispatcher, while
 * the list and the observables are touched back on the caller's context, which LiveData's value
 * setter requires to be the main thread.
 */
package com.lansavio.mobile.messages.conversationlist

import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.http.ResponseException
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationListUpdateDto
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.WebSocket
import unnamed.ConversationMatcher
import unnamed.Failure
import okhttp3.OkHttpClient as HttpClient
import unnamed.Logger
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import kotlinx.coroutines.Job as SocketJob
import unnamed.SocketListenerFactory
import unnamed.Success
import unnamed.copy
import androidx.lifecycle.ViewModel as TagCache

class ConversationListViewModel internal constructor(
    private val repository: Repository,
    private val okHttpClient: HttpClient,
    private val ioDispatcher: CoroutineDispatcher,
    private val socketListenerFactory: SocketListenerFactory,
) : TagCache() {
    /**
     * Each change posts a new list, so observers never hold the mutable backing list.
     */
    val conversationListData = ObservableValue<List<Conversation>>()
    /**
     * Carries the id of the latest conversation that was hidden or marked read.
     */
    val hiddenConversationIds = ObservableValue<Long>()
    val markAllReadEvents = ObservableValue<Boolean>()
    /**
     * Backing list in page order; it can hold an id more than once after paging.
     */
    val conversations = arrayListOf<Conversation>()
    // The closed conversations waiting for their hide, by id, with the position each had.
    val conversationsById = mutableMapOf<Long, Int>()

    /** The realtime socket of the list, open while the screen is resumed. */
    var webSocket: WebSocket? = null

    private lateinit var job: SocketJob

    // Only new and edited messages can bring a conversation to the top of the list.
    private suspend fun onRealtimeUpdate(update: RealtimeConversationListUpdateDto) {
        // Any other kind returns before the network fetch.
        if (update.kind != RealtimeConversationUpdateKind.newMessage && update.kind != RealtimeConversationUpdateKind.editedMessage) {
            return
        }
        // A conversation waiting for its hide is not fetched again, so it cannot reappear at the
        // top.
        if (conversationsById.containsKey(update.conversationId)) {
            return
        }
        // A null result leaves the list unchanged.
        withContext(ioDispatcher) {
            repository.getConversation(update.conversationId.toString())
        }?.let {
            // Entries the matcher accepts are removed before the fresh copy goes to index 0.
            conversations.removeIf(ConversationMatcher(it))
            conversations.add(0, it)
            conversationListData.value = conversations.toList()
        }
    }

    suspend fun fetchNextPageConversations() {
        // Duplicates count toward the offset: with 25 stored entries, the next request starts at
        // 25 with a count of 25.
        val offset = conversations.size
        val result = withContext(ioDispatcher) {
            repository.getConversations(offset, 25)
        }
        when (result) {
            is Success<List<Conversation>> -> {
                // The page is appended unfiltered. Stored ids [1, 2] plus page [2, 3] publish [1,
                // 2, 3], while the list keeps four entries.
                conversations.addAll(result.value)
                // Show each conversation once, keeping its first occurrence.
                val filteredConversations = mutableListOf<Conversation>()
                val hset = HashSet<Long>()
                for (conversation in conversations) {
                    if (hset.add(conversation.id)) {
                        filteredConversations.add(conversation)
                    }
                }
                conversationListData.value = filteredConversations.toList()
            }
            is Failure -> {
                // Only these two exception types are logged, but the current list is republished
                // either way.
                when (result.exception) {
                    is ResponseException -> Logger.logException(result.exception)
                    is IOException -> {
                        Logger.error("Failed to get a response from the server.")
                    }
                }
                conversationListData.value = conversations.distinctBy { it.id }
            }
        }
    }

    suspend fun hideConversation(conversationId: Long) {
        // The id leaves the pending map even if hiding then fails.
        conversationsById.remove(conversationId)
        if (withContext(ioDispatcher) {
                repository.hideConversation(conversationId)
            }
        ) {
            hiddenConversationIds.value = conversationId
        }
    }

    suspend fun markAllConversationsRead() {
        val success = withContext(ioDispatcher) {
            repository.markAllConversationsRead()
        }
        // Posted on failure as well, before the list changes.
        markAllReadEvents.value = success
        if (success) {
            // Clear the unread state of every unread conversation.
            conversations.indices.forEach {
                with(conversations[it]) {
                    if (unreadCount > 0) {
                        // As an expression, the when must cover every Conversation subtype, and
                        // each branch clears both the count and the mention flag.
                        conversations[it] = when (this) {
                            is Conversation.Person -> copy(unreadCount = 0, hasUnreadMention = false)
                            is Conversation.Group -> copy(unreadCount = 0, hasUnreadMention = false)
                            is Conversation.Topic -> copy(unreadCount = 0, hasUnreadMention = false)
                        }
                    }
                }
            }
            conversationListData.value = conversations.distinctBy { it.id }
        }
    }

    suspend fun markConversationRead(conversationId: Long) {
        val success = withContext(ioDispatcher) {
            repository.setConversationStatus(
                conversationId,
                isRead = true,
            )
        }
        if (success) {
            hiddenConversationIds.value = conversationId
        }
    }

    /**
     * Opens the realtime socket of the conversation list; its updates bring conversations with
     * new or edited messages to the top.
     */
    fun openSocket() {
        // The "lansavio.websocketUrl" system property replaces the default base, and
        // "conversations/realtime" is appended to it, so the base must end in a slash.
        val request = Request.Builder()
            .url(System.getProperty("lansavio.websocketUrl", "wss://mobileapi.app.example/v1/") + "conversations/realtime")
            .build()
        // The listener's callback sends each update into onRealtimeUpdate.
        webSocket = okHttpClient.newWebSocket(request, socketListenerFactory.create { onRealtimeUpdate(it) })
    }
}
