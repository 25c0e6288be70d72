package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/** Get an edited message. */
internal suspend inline fun ConversationViewModel.fetchEditedMessage(messageId: Long) =
    (repository as Repo).getMessage(conversationId, messageId, true)
