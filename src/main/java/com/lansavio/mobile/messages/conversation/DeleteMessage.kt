package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/** Delete an existing message. */
internal suspend inline fun ConversationViewModel.deleteMessage(messageId: Long) =
    (repository as Repo).deleteMessage(conversationId, messageId)
