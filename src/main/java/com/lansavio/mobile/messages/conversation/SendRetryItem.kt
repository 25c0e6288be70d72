package com.lansavio.mobile.messages.conversation

import unnamed.MessageRetry
import unnamed.RetryItem
import unnamed.TextRetry

/**
 * Sends a retry item as a new message to the conversation.
 *
 * @param item The retry item to be sent.
 */
internal suspend fun sendRetryItem(model: ConversationViewModel, item: RetryItem) =
    when (item) {
        is TextRetry -> {
            // Text retries resend their text and attachments as a new message.
            model.repository.sendMessage(
                model.conversationId,
                model.threadId,
                text = item.text,
                attachments = item.attachments,
            )
        }
        is MessageRetry -> {
            // Message retries resend by the item content's ID rather than its text.
            model.repository.sendMessage(
                model.conversationId,
                model.threadId,
                item = item.item.content.id,
            )
        }
    }
