package unnamed

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.lansavio.mobile.infrastructure.links.LinkHandler
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind

/** Turns a Uri into a destination and goes there. */
interface LinkProcessor {
    suspend fun process(uri: Uri): ProcessingResult
}

/** Builds a LinkProcessor that navigates through the given handler. */
interface LinkProcessorFactory {
    fun create(linkHandler: LinkHandler): LinkProcessor
}

/** What processing a link came to; the link handlers resume their continuation with one of these. */
sealed class ProcessingResult

/** The app took the link. */
object LinkHandled : ProcessingResult()

/** The app left the link alone, so the caller (a WebView) may load it. */
object LinkNotHandled : ProcessingResult()

/** The link could not be opened; messageRes says why. */
data class LinkError(@StringRes val messageRes: Int) : ProcessingResult()

/** Where a link leads, or why it leads nowhere. */
sealed class LinkResult

data class Found(val destination: LinkDestination) : LinkResult()

data class LinkErrorResult(@StringRes val messageResId: Int) : LinkResult()

/** The destinations a link can have. */
sealed class LinkDestination

data class IntentDestination(val intent: Intent) : LinkDestination()

data class ExternalWebLink(val uri: Uri) : LinkDestination()

data class InternalWebLink(val uri: Uri) : LinkDestination()

object MessagesList : LinkDestination()

object CreateConversationLink : LinkDestination()

data class ConversationLink(
    val conversationIdOrToken: String,
    val threadId: Long? = null,
    val conversationTitle: String? = null,
) : LinkDestination()

data class NewConversationLink(
    val title: String,
    val inferredKind: ConversationKind,
    val recipientIds: List<Long>,
) : LinkDestination()

data class PostLink(val postId: Long) : LinkDestination()

data class MemberDirectoryLink(val groupToken: String, val personId: String? = null) : LinkDestination()
