package com.lansavio.mobile.messages.conversation

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.Logger as Log

/**
 * Refresh the messages every 5 seconds while the scope is active.
 */
internal suspend inline fun ConversationViewModel.pollMessagesWhileActive(scope: CoroutineScope) {
    while (scope.isActive) {
        // Delay runs first, so the first refresh happens after 5 s, not immediately.
        delay(TimeUnit.SECONDS.toMillis(5))
        Log.info("Polling messages.")
        refreshMessages()
    }
}
