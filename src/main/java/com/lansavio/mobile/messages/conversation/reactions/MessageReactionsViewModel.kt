/*
 * Loads the reactions on one message and publishes them to observers, together with loading and
 * error flags. Creating the view model starts the first fetch. Fetching switches to the injected
 * dispatcher and resolves each reacting user id to an account. It then posts the result back on
 * the main thread.
 */
package com.lansavio.mobile.messages.conversation.reactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.Success
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.MessageReactionRow.Header as TS
import unnamed.MessageReactionRow.Item as US

internal class MessageReactionsViewModel(
    private val repo: Repository,
    private val ioDispatcher: CoroutineDispatcher,
    private val authenticatedUser: AuthenticatedUser,
    private val conversationId: Long,
    private val messageId: Long,
    private val participants: List<Account.User>
) : ViewModel() {

    /**
     * Each reaction key maps to its resolved user rows. When there are two or more reactions, an
     * "all_reactions" entry is placed first and holds a mixed list of header and user rows.
     */
    val reactions = ObservableValue<Map<String, Any>>()
    val loading = ObservableValue<Boolean>()
    val error = ObservableValue<Boolean>()

    init {
        viewModelScope.launch {
            fetchReactions()
        }
    }

    suspend fun fetchReactions() {
        // These flags are set before the dispatcher switch, so callers must invoke this on the
        // main thread, as MutableLiveData requires.
        loading.value = true
        error.value = false
        withContext(ioDispatcher) {
            // Both requests start at once, but the current user is only awaited when the reactions
            // call succeeds.
            val currentUser = async { repo.getCurrentUser() }
            val call = async { repo.getMessageReactions(conversationId, messageId) }
            when (val result = call.await()) {
                is Success -> {
                    // Group the reacting users per reaction and collect a flat list of all of them.
                    val fetchedUser = currentUser.await()
                    val allList = mutableListOf<Any>()
                    val groupedMap = result.value.mapValues {
                        val mutableList = mutableListOf<US>()
                        for (userId in it.value) {
                            // The signed-in user is built from the fetched profile rather than
                            // looked up in participants.
                            val user = if (userId == authenticatedUser.userId) {
                                Account.User(
                                    authenticatedUser.userId,
                                    fetchedUser.alias,
                                    fetchedUser.avatarUrl,
                                    fetchedUser.serializedToken,
                                    fetchedUser.email,
                                    null, null
                                )
                            } else {
                                // An id with no matching participant yields null and is skipped,
                                // so the header counts only resolved users: ids [1, 2, 9] with 9
                                // unknown give a count of 2.
                                participants.firstOrNull { user -> user.id == userId }
                            }
                            user?.let { mutableList += US(user) }
                        }
                        allList += TS(it.key, mutableList.size)
                        allList.addAll(mutableList)
                        mutableList
                    }
                    withContext(Dispatchers.Main) {
                        // For example, {like: [a], heart: [b, c]} gives all_reactions = [TS(like,
                        // 1), a, TS(heart, 2), b, c].
                        reactions.value = if (groupedMap.count() > 1) {
                            mapOf<String, Any>(Pair("all_reactions", allList)).plus(groupedMap)
                        } else {
                            groupedMap
                        }
                        loading.value = false
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        // On failure, any previously published reactions stay as they were.
                        error.value = true
                        loading.value = false
                    }
                }
            }
        }
    }
}
