package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/** Get a message announced by a realtime update. */
internal suspend inline fun ConversationViewModel.fetchRealtimeMessage(messageId: Long) =
    (repository as Repo).getMessage(conversationId, messageId, true)
