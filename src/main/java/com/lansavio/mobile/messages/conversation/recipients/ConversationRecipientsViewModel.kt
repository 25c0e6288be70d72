/*
 * Loads a conversation's recipients with their presence, sorts them and publishes the list along
 * with a count of recipients who are not away. Loading runs once at creation and again after each
 * successful removal. Repository calls run on the injected IO dispatcher, while LiveData values
 * are set on the main thread.
 */
package com.lansavio.mobile.messages.conversation.recipients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RecipientComparator
import unnamed.RecipientSortOrder
import unnamed.RecipientWithPresence
import unnamed.Repository

class ConversationRecipientsViewModel(
    private val repository: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val conversationId: Long,
) : ViewModel() {

    val recipients = MutableLiveData<List<RecipientWithPresence>>()

    // Pair of (recipients not away, total recipients)
    val recipientCounts = MutableLiveData<Pair<Int, Int>>()

    val removeError = MutableLiveData<Boolean>()

    /** Emits each time the recipients have been loaded. */
    val recipientsLiveData: LiveData<Pair<Int, Int>> get() = recipientCounts

    private val recipientOrder = RecipientComparator(RecipientSortOrder)

    init {
        viewModelScope.launch {
            fetchRecipients()
        }
    }

    /**
     * Sorts before counting, then sets counts and list together on the main thread.
     */
    suspend fun fetchRecipients() = withContext(ioDispatcher) {
        val dataList = repository.getConversationRecipientsWithPresence(conversationId)
            .sortedWith(recipientOrder)

        // For example, three recipients with one away give counts of 2 to 3.
        val onlineCount = dataList.count { it.presence.status != UserActivityStatus.away }

        withContext(Dispatchers.Main) {
            recipientCounts.value = onlineCount to dataList.size
            recipients.value = dataList
        }
    }

    suspend fun removeRecipient(userId: Long) {
        // Until a list has been loaded, removal returns here without calling the repository.
        val dataListBackup = recipients.value ?: return

        val wasSuccessful = withContext(ioDispatcher) {
            repository.removeConversationRecipient(
                conversationId = conversationId,
                personId = userId,
            )
        }

        // These values are set directly, so callers must already be on the main thread.
        if (!wasSuccessful) {
            // Put the backup back
            recipients.value = dataListBackup

            // Tell the view that something's up
            removeError.value = true
        } else {
            // Reload so the stored list and counts no longer include the removed person
            fetchRecipients()
        }
    }
}
