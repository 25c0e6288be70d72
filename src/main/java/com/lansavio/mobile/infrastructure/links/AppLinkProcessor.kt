/*
 * Turns an incoming Uri into an in-app or external destination, then navigates there and suspends
 * until the navigation counts as handled. process first sends share-host short links to
 * processShortenedLink, which asks the repository for the full URL and feeds it back into process.
 * Other links go to one of four branches: vCard files, kiosk check-in links, allowed hosts matched
 * by path in processInternalLink, or anything else opened as an external web link.
 * startConversationFromAccount and the token and short-link lookups run repository calls on
 * ioDispatcher. Each Found destination then becomes an intent, a linkHandler call, a router
 * navigation or a NavDeepLinkBuilder task stack on HomeActivity, and each ErrorResult becomes a
 * ProcessingError carrying a string resource.
 */
package com.lansavio.mobile.infrastructure.links

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkBuilder
import com.lansavio.mobile.R
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.vcard.VCardNotFoundException
import com.lansavio.mobile.infrastructure.vcard.VCardParser
import com.lansavio.repository.infrastructure.exceptions.ConversationNotFoundException
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ConversationFragmentArgs
import unnamed.ConversationLink
import unnamed.CreateConversationLink
import unnamed.LinkErrorResult as ErrorResult
import unnamed.ExternalWebLink
import unnamed.Failure
import unnamed.Found
import unnamed.LinkHandled as Handled
import unnamed.IntentDestination
import unnamed.InternalWebLink
import unnamed.LinkProcessor
import unnamed.LinkResult
import unnamed.Logger
import unnamed.MemberDetailFragmentArgs
import unnamed.MemberDirectoryFragmentArgs
import unnamed.MemberDirectoryLink
import unnamed.MessagesList
import unnamed.NewConversationLink as NewConversation
import unnamed.PostDetailDirections
import unnamed.PostLink
import unnamed.LinkError as ProcessingError
import unnamed.ProcessingResult
import unnamed.Repository
import unnamed.Success
import unnamed.ThreadFragmentArgs
import unnamed.ThreadArgs
import unnamed.UsageReporter
import unnamed.LinkUtils.allowedHosts
import unnamed.isInternalHost
import unnamed.LinkUtils.isKioskCheckinUri
import unnamed.navigateSafely
import unnamed.LinkUtils.shareHosts
import unnamed.startIntent

/**
 * An AppLinkProcessor is responsible for translating a Uri into a link destination
 * and then navigating there.
 */
class AppLinkProcessor (
    private val repository: Repository,
    private val usageReporter: UsageReporter,
    private val context: Context,
    private val vCardParser: VCardParser,
    private val ioDispatcher: CoroutineDispatcher,
    private val linkHandler: LinkHandler
) : LinkProcessor {

    /**
     * Parses the whole URI string with vCardParser, and a successful parse wraps the parser's
     * value in an IntentDestination that process later starts as an intent.
     */
    suspend fun interceptVCardForContact(uri: Uri): LinkResult =
        when(val result = vCardParser.parse(uri.toString())) {
            is Success -> Found(IntentDestination(result.value))
            is Failure -> {
                // Every parse failure is logged before it is mapped to a user-facing message.
                Logger.error(result.exception)
                // Only VCardNotFoundException gets the not-found label; any other exception type
                // shows the downloading error label.
                if (result.exception is VCardNotFoundException) {
                    ErrorResult(R.string.label_vcard_not_found_error)
                } else {
                    ErrorResult(R.string.label_vcard_downloading_error)
                }
            }
        }

    /**
     * Returns Handled once the chosen destination reports it is done, or a ProcessingError when a
     * lookup or parse fails before any navigation starts.
     */
    override suspend fun process(uri: Uri): ProcessingResult {
        //Shortened links: get the real link from the server and process it again
        if (uri.host in shareHosts) {
            // The resolved URL re-enters process, so it goes through every check below, and this
            // share-host check as well.
            return processShortenedLink(uri)
        }
        // Inside with(uri), the bare host and toString() refer to the Uri itself.
        return with(uri) {
            // Two stages: the inner when only decides a LinkResult (Found or ErrorResult), and the
            // outer when acts on that result.
            when (
                val processed = when {
                    // If the link is for a vCard, handle it regardless of its domain.
                    uri.toString().endsWith(".vcard", ignoreCase = true) -> {
                        // This test runs first, so a .vcard link on an allowed host is not treated
                        // as an internal page. It checks the end of the whole string, so
                        // "…/card.vcard" matches but "…/card.vcard?x=1" does not.
                        interceptVCardForContact(this)
                    }

                    // Placed before the allowed-host test, so a kiosk check-in URI goes to
                    // processExternalLink with a sign-in token even when its host is also in
                    // allowedHosts.
                    isKioskCheckinUri(this) -> {
                        processExternalLink(this)
                    }

                    host in allowedHosts -> {
                        processInternalLink(this)
                    }

                    else -> {
                        // Hosts that are neither allowed nor kiosk links are tracked with the full
                        // link string before being opened as an external web link.
                        usageReporter.trackWithProperties(
                            UsageEvent.DEEP_LINKING_OPEN_LINK_EXTERNALLY,
                            mapOf("link" to toString())
                        )
                        Found(ExternalWebLink(this))
                    }
                }
            ) {
                // Navigate to the destination and resume once it has been handled.
                is Found -> suspendCancellableCoroutine<ProcessingResult> { continuation ->
                    when (val destination = processed.destination) {
                        is IntentDestination -> {
                            // Resumes only from startIntent's callback, so process stays suspended
                            // until that callback runs.
                            startIntent(destination.intent, linkHandler.context) {
                                continuation.resume(Handled)
                            }
                        }

                        is ExternalWebLink -> {
                            // linkHandler receives the continuation and may resume it itself; the
                            // isActive check resumes with Handled only if it has not already been
                            // resumed or cancelled.
                            linkHandler.handleExternalWebLink(destination.uri, continuation)
                            if (continuation.isActive) {
                                continuation.resume(Handled)
                            }
                        }

                        is InternalWebLink -> {
                            // Same pattern as the external case: the handler may complete the
                            // continuation, and Handled is the fallback result.
                            linkHandler.handle(destination.uri, continuation)
                            if (continuation.isActive) {
                                continuation.resume(Handled)
                            }
                        }

                        MessagesList -> {
                            // Builds a fresh task stack for HomeActivity on the conversation list
                            // screen and resumes right after starting it, without waiting for the
                            // activity to appear.
                            NavDeepLinkBuilder(linkHandler.context)
                                .setGraph(R.navigation.graph_main)
                                .setDestination(R.id.dest_conversation_list)
                                .setComponentName(HomeActivity::class.java)
                                .createTaskStackBuilder()
                                .startActivities()
                            continuation.resume(Handled)
                        }

                        // Opens the create-conversation screen with no arguments; this is the case
                        // for "messages/create" without a usable recipients parameter.
                        CreateConversationLink -> {
                            NavDeepLinkBuilder(linkHandler.context)
                                .setGraph(R.navigation.graph_main)
                                .setDestination(R.id.dest_create_conversation)
                                .setComponentName(HomeActivity::class.java)
                                .createTaskStackBuilder()
                                .startActivities()
                            continuation.resume(Handled)
                        }

                        is ConversationLink -> {
                            // A non-null threadId selects the thread screen with
                            // ThreadFragmentArgs. For example, threadId 42 with conversation "abc"
                            // opens dest_thread, and a null threadId opens dest_conversation.
                            val threadId = destination.threadId
                            val destinationId = if (threadId != null) R.id.dest_thread else R.id.dest_conversation
                            val arguments = if (threadId == null) {
                                ConversationFragmentArgs(
                                    conversationIdOrToken = destination.conversationIdOrToken,
                                    conversationTitle = destination.conversationTitle
                                ).toBundle()
                            } else {
                                ThreadFragmentArgs(
                                    threadId = threadId,
                                    conversationIdOrToken = destination.conversationIdOrToken,
                                    conversationTitle = destination.conversationTitle
                                ).toBundle()
                            }
                            NavDeepLinkBuilder(linkHandler.context)
                                .setGraph(R.navigation.graph_main)
                                .setDestination(destinationId)
                                .setArguments(arguments)
                                .setComponentName(HomeActivity::class.java)
                                .createTaskStackBuilder()
                                .startActivities()
                            continuation.resume(Handled)
                        }

                        is NewConversation -> {
                            // A new conversation has no id or token, only a title, the recipient
                            // ids as a LongArray and the kind inferred from the account.
                            val arguments = ConversationFragmentArgs(
                                conversationTitle = destination.title,
                                recipientIds = destination.recipientIds.toLongArray(),
                                conversationKind = destination.inferredKind
                            )
                            NavDeepLinkBuilder(linkHandler.context)
                                .setGraph(R.navigation.graph_main)
                                .setDestination(R.id.dest_conversation)
                                .setArguments(arguments.toBundle())
                                .setComponentName(HomeActivity::class.java)
                                .createTaskStackBuilder()
                                .startActivities()
                            continuation.resume(Handled)
                        }

                        is PostLink -> {
                            // Posts navigate through linkHandler's router on the current stack
                            // instead of building a new task stack.
                            linkHandler.router.navigateSafely(
                                PostDetailDirections(destination.postId, null, false, false),
                                null
                            )
                            continuation.resume(Handled)
                        }

                        is MemberDirectoryLink -> {
                            // A person id selects the member detail screen; without one, the
                            // group's member directory graph opens.
                            val personId = destination.personId
                            val destinationId = if (personId != null) {
                                R.id.dest_member_detail_main_menu
                            } else {
                                R.id.graph_member_directory_main_menu
                            }
                            val arguments = if (personId != null) {
                                MemberDetailFragmentArgs(
                                    groupToken = destination.groupToken,
                                    personId = personId
                                ).toBundle()
                            } else {
                                MemberDirectoryFragmentArgs(
                                    groupToken = destination.groupToken
                                ).toBundle()
                            }
                            NavDeepLinkBuilder(linkHandler.context)
                                .setGraph(R.navigation.graph_main)
                                .setDestination(destinationId)
                                .setArguments(arguments)
                                .setComponentName(HomeActivity::class.java)
                                .createTaskStackBuilder()
                                .startActivities()
                            continuation.resume(Handled)
                        }
                    }
                }
                is ErrorResult -> ProcessingError(processed.messageResId)
            }
        }
    }

    /**
     * Adds the current identity token to a kiosk check-in URI
     * and opens it in the external browser.
     */
    private suspend fun processExternalLink(uri: Uri): LinkResult {
        // Tracked before the token fetch, so the event is recorded even when the token lookup
        // fails.
        usageReporter.trackWithProperties(
            UsageEvent.DEEP_LINKING_OPEN_LINK_EXTERNALLY,
            mapOf("link" to uri.toString())
        )
        // The sign-in token is fetched on ioDispatcher, and any result other than Success maps to
        // the generic external-URL error.
        return when(val result = withContext(ioDispatcher) { repository.getSignInToken() }) {
            is Success -> {
                // Existing query parameters are kept, and the token is appended:
                // "…/checkin?site=3" becomes "…/checkin?site=3&identityToken=<token>".
                val kioskUrl = uri.buildUpon()
                    .appendQueryParameter("identityToken", result.value)
                    .build()
                Found(ExternalWebLink(kioskUrl))
            }
            else -> ErrorResult(R.string.error_opening_external_url)
        }
    }

    /**
     * Determine which kind of internal link to utilize based on the URL.
     */
    private suspend fun processInternalLink(uri: Uri): LinkResult {
        // Every link routed here is tracked as an internal visit, whichever branch below it ends
        // in.
        usageReporter.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_INTERNAL_LINK,
            mapOf("link" to uri.toString())
        )

        //Try to clear the notification. If it invalid, the cancel will do
        //nothing
        if (uri.isInternalHost &&
            uri.pathSegments.size == 2 &&
            uri.pathSegments.first() == "notification") {
            // Only for an internal host with the exact path "notification/<id>". A non-numeric id
            // skips the cancel. The notification tag is "default_channel", and the id is the
            // Long's hashCode, so 7 stays 7. Processing then continues, and because no branch
            // below matches "notification", such a link ends as an InternalWebLink.
            val notificationIdString = uri.pathSegments[1]
            notificationIdString.toLongOrNull()?.let {
                ContextCompat.getSystemService(
                    context,
                    NotificationManager::class.java
                )?.cancel("default_channel", it.hashCode())
            }
        }

        // Branches are tested in order and the first match wins. For example, "messages/create"
        // must come before "messages/<id>", or "create" would be taken as a conversation id.
        return with(uri.pathSegments) {
            when {

                (size == 2 && first() == "messages" && this[1] == "create") -> {
                    // Reads recipients as a single value: "recipients=12" starts a conversation
                    // with account 12, an absent or blank value opens the create screen, and
                    // "12,13" fails toLongOrNull and yields the error.
                    val recipientId = uri.getQueryParameter("recipients")
                    if (recipientId.isNullOrBlank()) {
                        Found(CreateConversationLink)
                    } else {
                        recipientId.toLongOrNull()?.let { person ->
                            startConversationFromAccount(person)
                        } ?: ErrorResult(R.string.error_opening_conversation_from_account)
                    }
                }

                // Thread URL. These may include a threadId if we're looking for a nested thread.
                (size == 2 && first() == "messages") -> {
                    // The conversation segment stays a string because it may be an id or a token.
                    // A missing or non-numeric threadId becomes null, which opens the conversation
                    // screen.
                    val conversationId = this[1]
                    val threadId = uri.getQueryParameter("threadId")?.toLongOrNull()
                    Found(ConversationLink(conversationId, threadId))
                }

                // Generic conversations list.
                (size == 1 && first() == "messages") -> {
                    // Only the bare "messages" path maps here; any extra segment is handled by the
                    // branches above or falls to the web link.
                    Found(MessagesList)
                }

                // Landing the user on the post detail fragment.
                (size == 2 && first() == "posts" && TextUtils.isDigitsOnly(this[1])) -> {
                    // The isDigitsOnly test in the condition ensures the segment holds only digits
                    // before toLong parses it.
                    val postId = this[1].toLong()
                    Found(PostLink(postId))
                }

                // If we find a member detail, display it.
                (size == 4 && this[1] == "people" && this[2] == "details") -> {
                    // Matches "<groupToken>/people/details/<personId>". The first segment is
                    // accepted as a group token without further checks, and the person id stays a
                    // string.
                    val groupToken = this[0]
                    val personId = this[3]
                    Found(MemberDirectoryLink(groupToken, personId))
                }

                // Show the member directory of the group.
                (size == 2 && this[1] == "directory") -> {
                    // Matches "<groupToken>/directory". A path like "messages/directory" never
                    // gets here, because the earlier messages branch takes it as a conversation.
                    val groupToken = this[0]
                    Found(MemberDirectoryLink(groupToken))
                }

                else -> Found(InternalWebLink(uri))
            }
        }
    }

    private suspend fun processShortenedLink(uri: Uri) : ProcessingResult {
        // The last path segment is the short code, so "…/abc" looks up "abc", and the call runs on
        // ioDispatcher.
        val full = withContext(ioDispatcher) {
            repository.getUrlFromShortLink(uri.pathSegments.last())
        }
        // A resolved URL is parsed and processed from the start; any non-Success result gives the
        // external-URL error.
        return when (full) {
            is Success -> process(full.value.toUri())
            else -> ProcessingError(R.string.error_opening_external_url)
        }
    }

    private suspend fun startConversationFromAccount(id: Long): LinkResult {
        // Accounts are looked up by the string form of the recipient id, and a null account ends
        // with a logged error.
        val account = withContext(ioDispatcher) {repository.getAccount(id.toString()) }
        if (account == null) {
            Logger.info("There was a problem fetching a conversation for account=$id")
            return ErrorResult(R.string.error_opening_conversation_from_account)
        }
        // A User account looks up the conversation by person and a Group account by group, both on
        // ioDispatcher.
        val conversation = withContext(ioDispatcher) {
            when (account) {
                is Account.User -> repository.getConversationByPerson(id)
                is Account.Group -> repository.getConversationByGroup(id)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // An existing conversation becomes a ConversationLink that uses the numeric id as its
        // id-or-token string, along with its title.
        return when (conversation) {
            is Success -> Found(ConversationLink(
                conversationIdOrToken = conversation.value.id.toString(),
                conversationTitle = conversation.value.title))
            is Failure -> {
                // Only ConversationNotFoundException starts a new conversation, titled with the
                // account alias and with that account as the only recipient. Any other failure is
                // logged and shown as an error.
                if (conversation.exception is ConversationNotFoundException) {
                    Found(NewConversation(
                        title = account.alias,
                        inferredKind = when (account) {
                            is Account.User -> ConversationKind.person
                            is Account.Group -> ConversationKind.group
                            else -> throw NoWhenBranchMatchedException()
                        },
                        listOf(account.id))
                    )
                } else {
                    Logger.info("There was a problem fetching a conversation for account=$id")
                    ErrorResult(R.string.error_opening_conversation_from_account)
                }
            }
        }
    }
}

/** The conversation screen's arguments for a link: an existing conversation, or a new one with recipients. */
private fun ConversationFragmentArgs(
    conversationIdOrToken: String? = null,
    conversationTitle: String? = null,
    recipientIds: LongArray? = null,
    conversationKind: ConversationKind = ConversationKind.group,
): ConversationFragmentArgs =
    ConversationFragmentArgs(-1L, conversationIdOrToken, conversationTitle, recipientIds, conversationKind, null, false)

/** The thread screen's arguments for a link, which knows the conversation by id or token only. */
private fun ThreadFragmentArgs(threadId: Long, conversationIdOrToken: String, conversationTitle: String?): ThreadArgs =
    ThreadArgs(threadId, conversationIdOrToken.toLongOrNull() ?: -1L, conversationIdOrToken, conversationTitle)

/** A member's detail screen, found by the group's token and the person's id. */
private fun MemberDetailFragmentArgs(groupToken: String, personId: String): MemberLinkArgs =
    MemberLinkArgs(groupToken, personId)

/** A group's member directory, found by the group's token. */
private fun MemberDirectoryFragmentArgs(groupToken: String): MemberLinkArgs =
    MemberLinkArgs(groupToken, null)

/** The member screens' arguments a link gives: the keys MemberDetailFragmentArgs and MemberDirectoryFragmentArgs read. */
private data class MemberLinkArgs(val groupToken: String, val personId: String?) {
    // groupToken is always written, while personId is added only when present, so a directory
    // bundle has no personId key at all.
    fun toBundle(): android.os.Bundle = android.os.Bundle().apply {
        putString("groupToken", groupToken)
        if (personId != null) {
            putString("personId", personId)
        }
    }
}
