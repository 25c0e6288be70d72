/*
 * Publishes the users held in typingTimers to typingIndicator from viewModelScope.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ConversationViewModel.updateTypingIndicator() {
    // Copied before launching, so later map changes don't alter what is published.
    val typingUsers = typingTimers.values.toList()
    viewModelScope.launch {
        typingIndicator.value = typingUsers
    }
}
