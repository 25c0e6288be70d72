/*
 * Removes a user's typing timer entry and refreshes the typing indicator, doing nothing when the
 * user has no entry.
 */
package com.lansavio.mobile.messages.conversation

internal class StopTypingTimerAction(
    private val model: ConversationViewModel,
    private val userId: Long,
) : () -> Unit {
    override operator fun invoke() {
        if (model.typingTimers.containsKey(userId)) {
            model.typingTimers.remove(userId)
            model.updateTypingIndicator()
        }
    }
}
