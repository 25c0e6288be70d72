/*
 * Switches a conversation to polling when invoked: it logs the fallback, then stores a
 * viewModelScope job that runs pollMessagesWhileActive until the view model is cleared.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.LoggerHolder

/**
 * A function to fall back to polling mode.
 */
internal class OpenSocketFallback(private val model: ConversationViewModel) : () -> Unit {
    override fun invoke() {
        LoggerHolder.logger.info("Falling back to polling")
        model.fallbackPollingJob = model.viewModelScope.launch {
            model.pollMessagesWhileActive(this)
        }
    }
}
