package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.messages.models.MessageViewModel

/**
 * A function to find a message with the same message ID.
 */
internal class SameMessageMatcher(private val target: MessageViewModel) : (MessageViewModel) -> Boolean {
    /**
     * Compares only message IDs, so different copies of one message still match.
     */
    override fun invoke(model: MessageViewModel): Boolean = (model.message.id == target.message.id)
}
