/*
 * Holds the state for a member detail screen and publishes it through observable values. The
 * person and group are either passed in or loaded by id from the repository on the I/O dispatcher.
 * The result, a forbidden flag or an error flag is set back on the main dispatcher, with loading
 * set around the fetch. The view model also looks up a conversation with a user and publishes
 * arguments to open it, or arguments to start a new one.
 */
package com.lansavio.mobile.memberdirectory.memberdetail

import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConversationFragmentArgs
import unnamed.Failure
import kotlinx.coroutines.Dispatchers.Main as MainDispatcher
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PersonGroupDetail
import unnamed.Repository
import unnamed.Success
import androidx.lifecycle.ViewModel as TagCache
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import androidx.lifecycle.viewModelScope

class MemberDetailViewModel(
    person: Person?,
    group: Account.Group?,
    groupId: String?,
    personId: String?,
    private val repository: Repository,
    private val ioDispatcher: TaskDispatcher
) : TagCache() {

    val conversation = ObservableValue<ConversationFragmentArgs?>()
    val conversationFailed = ObservableValue<Unit?>()
    val loading = ObservableValue<Boolean>()
    val member = ObservableValue<PersonGroupDetail?>()
    val forbidden = ObservableValue<Unit?>()
    val error = ObservableValue<Unit?>()

    init {
        // Passed objects take priority over ids; if neither pair is complete, for example a person
        // with a null group and null ids, construction throws.
        when {
            person != null && group != null -> member.value = PersonGroupDetail(person, group)
            groupId != null && personId != null -> viewModelScope.launch { fetchDetails(groupId, personId) }
            else -> throw IllegalArgumentException("Person and group info is required for the member detail screen")
        }
    }

    private suspend fun fetchDetails(groupId: String, personId: String) {
        loading.value = true

        // Both requests start with async in the same scope, so they run concurrently and both are
        // awaited before switching back to main.
        withContext(ioDispatcher) {
            // Load the group account and the person record in parallel
            val deferredGroup = async { repository.getAccount(groupId) }
            val deferredPersonRecord = async { repository.getPersonRecord(groupId, personId) }

            val group = deferredGroup.await()
            val person = deferredPersonRecord.await()

            withContext(MainDispatcher) {
                when {
                    // Success needs both results; only a forbidden failure on the person record is
                    // reported separately, and any other outcome, including a non-group account,
                    // becomes an error.
                    group is Account.Group && person is Success -> member.value = PersonGroupDetail(person.value as Person, group)
                    (person as? Failure)?.exception is ForbiddenException -> forbidden.value = Unit
                    else -> error.value = Unit
                }
            }
        }

        loading.value = false
    }

    /**
     * Values are set after the I/O context returns, so callers must run this on the main thread.
     */
    suspend fun fetchConversation(user: Account.User) {
        withContext(ioDispatcher) { repository.getConversationByPerson(user.id) }.run {
            when (this) {
                is Success -> conversation.value =
                    ConversationFragmentArgs(
                        value.id, null,
                        value.title, null, ConversationKind.group, null, false
                    )

                is Failure -> {
                    // No existing conversation: pass the data needed to start a new one with this person
                    if (exception is ConversationNotFoundException) {
                        // An id of -1 with the user's id as the only participant describes a
                        // conversation that does not exist yet.
                        conversation.value =
                            ConversationFragmentArgs(
                                -1L, null, user.alias,
                                longArrayOf(
                                    user.id
                                ),
                                ConversationKind.person, null, false
                            )
                    } else {
                        conversationFailed.value = Unit
                        // Resetting right away makes the flag a one-shot signal, so a later
                        // failure notifies observers again.
                        conversationFailed.value = null
                    }
                }
            }
        }
        // Clearing after publishing keeps the arguments from being delivered again to a later
        // observer.
        conversation.value = null
    }
}
