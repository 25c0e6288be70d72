/*
 * Lets the user pick one of their own groups and opens the conversation screen for it. Groups
 * whose available actions don't allow sending a group message are shown disabled, with a subtitle
 * saying why. On selection, the repository is asked for the group's conversation off the main
 * thread. An existing conversation opens by id; a ConversationNotFoundException opens a new group
 * conversation for the group's account id. Any other failure shows a dialog instead. Both opening
 * paths pop this screen first, then go through the messages graph unless the conversation list is
 * already underneath.
 */
package com.lansavio.mobile.messages.createconversation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.messages.RecipientsChooserFragment
import com.lansavio.mobile.messages.models.PendingMessage
import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.GroupSearchScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountListOptions
import unnamed.AppKeyValueStore
import unnamed.ConversationFragmentArgs
import unnamed.Failure
import unnamed.Repository
import unnamed.Success
import unnamed.recordConversationStart
import java.util.EnumSet

@Suppress("FragmentConstructorParametersNotProperty")
internal class CreateGroupConversationFragment(private val repository: Repository, private val appKeyValueStore: AppKeyValueStore) : RecipientsChooserFragment(DEFAULT_SEARCH_OPTIONS) {

    companion object {
        /**
         * Passed to the superclass constructor, so the chooser searches and prepopulates only
         * group accounts within the mine search scope.
         */
        val DEFAULT_SEARCH_OPTIONS = AccountListOptions(
            includedKinds = EnumSet.of(AccountKind.GROUP),
            groupSearchScope = GroupSearchScope.mine,
            prepopulatedListKinds = EnumSet.of(AccountKind.GROUP)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recipientsLayout?.hint = getString(R.string.hint_find_group)

        // A row is selectable only when it is an Account.Group whose available actions allow
        // sending a group message; other account types and null actions count as disabled.
        accountSearchFragment?.accountAdapter2?.enabledProvider = {
            (it as? Account.Group)?.availableActions?.sendGroupMessage == true
        }

        // Uses the same check as the enabled provider so every disabled row explains itself, while
        // enabled rows get an empty subtitle.
        accountSearchFragment?.accountAdapter2?.subtitleProvider = {
            val isGroupEnabled = (it as? Account.Group)?.availableActions?.sendGroupMessage == true
            if (!isGroupEnabled) getString(R.string.subtitle_send_permission_needed) else ""
        }

        accountSearchFragment?.setListener { account ->
            MentionHelpers.lifecycleScope(this@CreateGroupConversationFragment).launch {
                // The lookup runs on the IO dispatcher, and the result is handled back in the
                // launching coroutine, where navigation happens.
                val result = withContext(Dispatchers.IO) {
                    repository.getConversationByGroup(account.id)
                }
                when (result) {
                    is Success -> {
                        val conversation = result.value
                        // Any message passed in under the pending_message argument is forwarded to
                        // the conversation screen.
                        val pendingMessage = arguments?.getParcelable<PendingMessage>("pending_message")
                        val args = ConversationFragmentArgs(
                            conversationId = conversation.id.toString(),
                            conversationTitle = conversation.title,
                            pendingMessage = pendingMessage
                        )
                        val navController = findNavController()
                        // Popping this chooser first means Back from the conversation skips it.
                        // The entry left on top then decides whether the messages graph must be
                        // opened before the conversation.
                        navController.popBackStack()
                        val backStackEntry = navController.currentBackStackEntry
                        // Open the messages graph first unless the conversation list is on top
                        if (backStackEntry?.destination?.id != R.id.dest_conversation_list) {
                            navController.navigate(R.id.graph_messages)
                        }
                        navController.navigate(R.id.nav_conversation, args.toBundle())
                    }
                    is Failure -> {
                        // Not-found means the group has no conversation yet, so the screen is
                        // opened with the group's alias and account id instead of a conversation
                        // id.
                        if (result.exception is ConversationNotFoundException) {
                            appKeyValueStore.recordConversationStart()
                            val args = ConversationFragmentArgs(
                                conversationTitle = account.alias,
                                kind = ConversationKind.group,
                                accountIds = longArrayOf(account.id),
                                pendingMessage = arguments?.getParcelable<PendingMessage>("pending_message")
                            )
                            val navController = findNavController()
                            navController.popBackStack()
                            val backStackEntry = navController.currentBackStackEntry
                            // Open the messages graph first unless the conversation list is on top
                            if (backStackEntry?.destination?.id != R.id.dest_conversation_list) {
                                navController.navigate(R.id.graph_messages)
                            }
                            navController.navigate(R.id.nav_conversation, args.toBundle())
                        } else {
                            // Any other failure leaves this screen in place and only shows the
                            // dialog.
                            showCannotStartConversationDialog()
                        }
                    }
                }
            }
        }
    }
}

/** The arguments of the conversation screen, for an existing conversation or a new one. */
private fun ConversationFragmentArgs(
    conversationId: String? = null,
    conversationTitle: String? = null,
    kind: ConversationKind = ConversationKind.group,
    accountIds: LongArray? = null,
    pendingMessage: PendingMessage? = null,
): ConversationFragmentArgs =
    ConversationFragmentArgs(-1L, conversationId, conversationTitle, accountIds, kind, pendingMessage, false)
