/*
 * Builds the NavDirections objects for the two exits from the conversation list. The conversation
 * exit hands its six arguments, unchanged, to ActionConversationListToConversation. The create
 * exit is built here as an anonymous NavDirections that carries only the pending message.
 */
package unnamed

import androidx.navigation.NavDirections
import com.lansavio.mobile.R
import com.lansavio.mobile.messages.models.PendingMessage
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind

/** Where the conversation list leads. */
object ConversationListFragmentDirections {
    fun actionConversationListToConversation(
        conversationId: Long,
        conversationTitle: String?,
        accountsForConversationCreation: LongArray?,
        kindForConversationCreation: ConversationKind,
        pendingMessage: PendingMessage?,
        fromNotification: Boolean,
    ): NavDirections = ActionConversationListToConversation(
        conversationId,
        conversationTitle,
        accountsForConversationCreation,
        kindForConversationCreation,
        pendingMessage,
        fromNotification,
    )

    fun actionConversationListToCreateConversation(pendingMessage: PendingMessage?): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_conversation_list_to_create_conversation

            // The "pending_message" key is the one CreateConversationArgs.fromBundle reads, so the
            // message, or null, reaches the create screen.
            override fun getArguments() = android.os.Bundle().apply { putParcelable("pending_message", pendingMessage) }
        }
}
