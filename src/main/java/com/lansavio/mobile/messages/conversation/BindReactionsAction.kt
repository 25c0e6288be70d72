/*
 * Builds a deferred action that opens the message reactions screen for one message. When run, it
 * takes the message id from the holder's current item, and the conversation id and participant
 * users from the view model of the adapter's listener. It then navigates with these and the
 * starting reaction as arguments.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.messages.conversation.MessageListOwner as ConversationAdapter
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.R
import com.lansavio.repository.models.accounts.Account

internal fun asyncActionUserWantsToShowReactions(
    adapter: ConversationAdapter,
    holder: ConversationAdapter.MessageViewHolder,
    initialReaction: String,
): () -> Unit = {
    val listener = adapter.messageListener as MessageListFragment
    val messageId = holder.currentItem.message.id
    listener.viewModel.conversation.value?.id?.let { conversationId ->
        val participants = listener.viewModel.participants.value?.map { it.user }?.toTypedArray() ?: arrayOf<Account.User>()
        val args = Bundle().apply {
            putLong("conversationId", conversationId)
            putLong("messageId", messageId)
            putString("initialReaction", initialReaction)
            putParcelableArray("participants", participants)
        }
        listener.findNavController().navigate(R.id.dest_message_reactions, args, null, null)
    }
}
