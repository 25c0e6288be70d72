/*
 * Lets the user pick one person from neighbouring user accounts and opens a chat with them.
 * Picking an account looks up that person's conversation on Dispatchers.IO. If it exists, it opens
 * by id. If the lookup fails as not found, a conversation start is recorded and a new conversation
 * opens, keyed by the person's id. Any other failure shows a dialog. Both paths carry the pending
 * message from this fragment's arguments, and navigateToConversation always pops this chooser
 * first.
 */
package com.lansavio.mobile.messages.createconversation

import android.os.Bundle
import android.view.View
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.messages.RecipientsChooserFragment
import com.lansavio.mobile.messages.models.PendingMessage
import com.lansavio.repository.Repo
import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.UserSearchScope
import java.util.EnumSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountListOptions
import unnamed.AppKeyValueStore
import unnamed.ConversationFragmentArgs
import unnamed.Failure
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import unnamed.recordConversationStart
import kotlinx.coroutines.Dispatchers
import unnamed.Repository
import unnamed.Success

/**
 * The parent is given the companion's searchOptions, so only user accounts in the neighbours scope
 * can be chosen.
 */
class CreatePersonConversationFragment(
    val repository: Repository,
    val appKeyValueStore: AppKeyValueStore
) : RecipientsChooserFragment(searchOptions) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's setup runs first. The ?. calls below do nothing when recipientsLayout or
        // accountSearchFragment is null.
        super.onViewCreated(view, savedInstanceState)

        recipientsLayout?.hint = getString(R.string.hint_find_person)

        accountSearchFragment?.setListener { account ->
            MentionHelpers.getLifecycleScope(this).launch {
                // The lookup runs on the IO dispatcher, and the when branches run back in the
                // launched coroutine's context.
                when (val result = withContext(Dispatchers.IO) {
                    (repository as Repo).getConversationByPerson(account.id)
                }) {
                    is Success -> {
                        // An existing conversation is opened by its id and title, with no
                        // personId.
                        val conversation = result.value
                        navigateToConversation(
                            ConversationFragmentArgs(
                                id = conversation.id.toString(),
                                title = conversation.title,
                                pendingMessage = getPendingMessage()
                            )
                        )
                    }
                    is Failure -> {
                        // Only ConversationNotFoundException means there is no conversation yet.
                        // Every other failure falls to the dialog.
                        if (result.exception is ConversationNotFoundException) {
                            // Only a newly started conversation counts towards the review prompt,
                            // not opening an existing one.
                            appKeyValueStore.recordConversationStart()
                            // A new conversation has no id yet, so it is identified by a
                            // one-element personId array holding the chosen account's id.
                            navigateToConversation(
                                ConversationFragmentArgs(
                                    title = account.alias,
                                    personId = listOf(account.id).toLongArray(),
                                    kind = ConversationKind.person,
                                    pendingMessage = getPendingMessage()
                                )
                            )
                        } else {
                            showCannotStartConversationDialog()
                        }
                    }
                }
            }
        }
    }

    // Leaves this screen and opens the conversation, entering the messages graph first
    // unless the conversation list is the screen underneath.
    private fun navigateToConversation(args: ConversationFragmentArgs) {
        val navController = FragmentNavigation.findNavController(this)
        navController.popBackStack()
        // For example, if the list sits under this chooser, the conversation opens directly on it.
        // Otherwise graph_messages is entered first.
        if (navController.currentBackStackEntry?.destination?.id != R.id.dest_conversation_list) {
            navController.navigate(R.id.graph_messages, null, null, null)
        }
        navController.navigate(R.id.nav_conversation, args.toBundle(), null, null)
    }

    /**
     * Null when the fragment has no arguments or no "pending_message" entry.
     */
    private fun getPendingMessage(): PendingMessage? =
        arguments?.getParcelable("pending_message")

    companion object {
        // EnumSet.of with a single kind means other account kinds never appear in the search.
        val searchOptions = AccountListOptions(
            includedKinds = EnumSet.of(AccountKind.USER),
            userSearchScope = UserSearchScope.neighbors,
        )
    }
}

/** The arguments of the conversation screen, for an existing conversation or a new one. */
private fun ConversationFragmentArgs(
    id: String? = null,
    title: String? = null,
    personId: LongArray? = null,
    kind: ConversationKind = ConversationKind.person,
    pendingMessage: PendingMessage? = null,
): ConversationFragmentArgs =
    ConversationFragmentArgs(-1L, id, title, personId, kind, pendingMessage, false)
