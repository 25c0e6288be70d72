package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/**
 * Loads the recipients for this conversation.
 */
internal suspend fun loadRecipients(model: ConversationViewModel, conversationId: Long) =
    (model.repository as Repo).getConversationRecipientsWithPresence(conversationId)
