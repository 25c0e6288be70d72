package com.lansavio.mobile.messages.conversation

import kotlinx.coroutines.withContext
import unnamed.RetryItem

// Sends the retry item on the view model's dispatcher.
internal suspend fun retryItemOnDispatcher(
    model: ConversationViewModel,
    item: RetryItem,
) = withContext(model.dispatcher) {
    // Runs on model.dispatcher and returns sendRetryItem's result to the caller.
    sendRetryItem(model, item)
}
