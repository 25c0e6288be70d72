package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.messages.models.MessageState
import com.lansavio.mobile.messages.models.MessageViewModel
import com.lansavio.repository.Repo

/**
 * Loads the recent messages for this conversation as a list of MessageViewModels.
 */
internal suspend fun loadRecentMessages(model: ConversationViewModel): List<MessageViewModel> {
    val messages = (model.repository as Repo).getMessages(
        model.conversationId,
        model.threadId,
        0,
        25,
        true,
    )

    // Each repository message is wrapped one-to-one in the same order; an empty result gives an
    // empty list.
    return messages.map {
        MessageViewModel(it, MessageState.SENT, null, false, false, false, false)
    }
}
