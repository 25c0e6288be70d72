/*
 * Ends a message's highlight in two timed steps: after 500 ms it clears the background's drawable
 * state, and 500 ms later it removes the background, touching the view only on the main thread.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.messages.conversation.MessageListOwner as ConversationAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun showThreadRipple(
    holder: ConversationAdapter.MessageViewHolder,
) {
    delay(500)

    // Clear the drawable state of the background.
    withContext(Dispatchers.Main) {
        holder.messageView.background?.setState(intArrayOf())
    }

    delay(500)

    // Remove the background.
    withContext(Dispatchers.Main) {
        holder.messageView.background = null
    }
}
