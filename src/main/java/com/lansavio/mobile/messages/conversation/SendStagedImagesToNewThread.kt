/*
 * Sends the action's image attachment path as a message in the current thread.
 */
package com.lansavio.mobile.messages.conversation

import unnamed.ImageContent

internal suspend fun ConversationViewModel.sendStagedImagesToNewThread(action: ImageContent) =
    repository.sendMessage(conversationId, threadId, attachment = action.image.attachment.path)
