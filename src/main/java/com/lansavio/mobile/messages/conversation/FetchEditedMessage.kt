package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo

/** Get an edited message. */
private suspend inline fun ConversationViewModel.fetchEditedMessage(messageId: Long) =
    (repository as Repo).getMessage(this.richTextComposer, messageId, true)
