package com.lansavio.mobile.messages.conversation

/**
 * A function to refresh the recent messages of the conversation.
 */
private suspend fun refreshAfterOpen(model: ConversationViewModel) {
    // Suspends until the refresh finishes; any failure propagates to the caller.
    model.refreshRecentMessages()
}
