package com.lansavio.mobile.messages.conversation

import com.lansavio.repository.Repo
import com.lansavio.repository.models.message.Message
import java.io.File
import unnamed.ImageKey
import unnamed.Repository

/** A staged image whose message waits for its upload to end. */
class SendAwaitingUpload(val key: ImageKey, val localUri: String)

/**
 * Sends a message to [conversationId], in [threadId] when given: [text], or the file at
 * [attachment] (or the first of [attachments]) uploaded as an image, or again the message with id
 * [item]. Gives the new message's id, null when nothing was sent.
 */
internal suspend fun Repository.sendMessage(
    conversationId: Long,
    threadId: Long?,
    text: String? = null,
    attachment: String? = null,
    attachments: List<String>? = null,
    item: Long? = null,
): Long? {
    val repo = this as Repo
    if (item != null) {
        return when (val message = repo.getMessage(conversationId, item, null)) {
            is Message.Text -> repo.createMessage(conversationId, threadId, message.text, null, message.mentions)
            is Message.Image -> repo.createMessage(conversationId, threadId, null, message.image.displayVersion().url, null)
            is Message.ImageDeprecated -> repo.createMessage(conversationId, threadId, null, message.imageUrl, null)
            else -> null
        }
    }
    val path = attachment ?: attachments?.firstOrNull()
    val mediaUrl = path?.let { local ->
        val file = File(local)
        if (!file.exists()) return@let local
        file.inputStream().use { repo.uploadAsset(it, "image/jpeg", conversationId) }?.displayVersion()?.url
    }
    if (path != null && mediaUrl == null) return null
    return repo.createMessage(conversationId, threadId, text, mediaUrl, null)
}
