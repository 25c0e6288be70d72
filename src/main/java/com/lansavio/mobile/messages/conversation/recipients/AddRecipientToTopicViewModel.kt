/*
 * Holds the accounts picked for a conversation and sends them to the repository in one call. The
 * fragment fills selectedAccounts on the main thread, and addParticipants reads it on the IO
 * dispatcher. It then reports usage and publishes the result on the main thread for the fragment
 * to observe.
 */
package com.lansavio.mobile.messages.conversation.recipients

import androidx.lifecycle.ViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import unnamed.Repository as IRepo
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.UsageReporter

/**
 * Backing model of [AddRecipientToTopicFragment].
 */
class AddRecipientToTopicViewModel(
    private val repository: IRepo,
    private val usageStatsReporter: UsageReporter
) : ViewModel() {
    val selectedAccounts: MutableList<Account> = Collections.synchronizedList(mutableListOf<Account>())
    val doneEditingConversationInternal by lazy { ObservableValue<Boolean>() }

    suspend fun addParticipants(conversationId: Long) {
        withContext(Dispatchers.IO) {
            // Iterating a synchronizedList needs the list's own lock. Copying the ids under that
            // lock gives a fixed snapshot: for example, three picks give three ids and numberAdded
            // 3.
            val accountIds = synchronized(selectedAccounts) { selectedAccounts.map { it.id } }
            val success = repository.addConversationRecipients(conversationId, accountIds)

            // Reported whether or not the repository call succeeded.
            usageStatsReporter
                .trackWithProperties(
                    UsageEvent.MESSAGES_ADD_PEOPLE_TO_CONVERSATION, mapOf("numberAdded" to accountIds.size)
                )

            // setValue must run on the main thread, which is why the dispatcher switches back
            // here.
            withContext(Dispatchers.Main) {
                doneEditingConversationInternal.setValue(success)
            }
        }
    }
}
