package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/** Get a message announced by a realtime update. */
private suspend inline fun ConversationViewModel.fetchRealtimeMessage(messageId: Long) =
    (repository as Repo).getMessage(this.richTextComposer, messageId, true)
