/*
 * Sends the action's text to the current thread on the view model's dispatcher.
 */
package com.lansavio.mobile.messages.conversation

import kotlinx.coroutines.withContext
import unnamed.MessageContent
import unnamed.TextContent

internal suspend fun ConversationViewModel.startVideoChat(action: MessageContent) =
    withContext(dispatcher) {
        // Throws ClassCastException for non-text actions.
        repository.sendMessage(conversationId, threadId, (action as TextContent).message)
    }
