/*
 * Opens the thread for a token, seeding it with the messages the given ThreadFragment currently
 * holds.
 */
package com.lansavio.mobile.messages.conversation.threads

import com.lansavio.mobile.messages.conversation.ConversationViewModel

internal suspend fun ConversationViewModel.openThreadForToken(token: String, fragment: ThreadFragment) {
    openThread(token, fragment.currentMessages())
}
