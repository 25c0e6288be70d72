package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo
import com.lansavio.repository.models.message.conversation.Conversation

/**
 * Loads the data for this conversation. Returns the cached conversation
 * if available, otherwise loads it from the repository.
 */
private suspend fun loadConversation(
    model: ConversationViewModel,
    conversationId: Long,
): Conversation? {
    // A cached conversation wins; otherwise the repository is asked, with the ID passed as a
    // string.
    return model.conversation.value ?: (model.repository as Repo).getConversation(conversationId.toString())
}
