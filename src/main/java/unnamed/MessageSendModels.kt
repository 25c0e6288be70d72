package unnamed

import com.lansavio.repository.models.message.Message
import java.io.File

/** What a message sends: text, or a staged image. */
sealed class MessageContent

data class TextContent(val message: String) : MessageContent()

data class ImageContent(val image: StagedImageAttachment) : MessageContent()

/** A staged image, as the file that is uploaded and sent. */
data class StagedImageAttachment(val attachment: File)

/** A send that failed and that the user retries. */
sealed class RetryItem

/** Text, with the paths of its attached files, sent again as a new message. */
data class TextRetry(val text: String, val attachments: List<String>) : RetryItem()

/** A message already known by id, sent again. */
data class MessageRetry(val item: RetryMessage) : RetryItem()

data class RetryMessage(val content: Message)
