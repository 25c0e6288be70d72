/*
 * Handles the broadcast sent when the user types an inline reply in a message notification. Each
 * call resolves its dependencies from the application injector, reads the reply text and the
 * conversation extras from the intent, and records a usage event. Once the required values are
 * present, it sends the reply on a background coroutine. After the send succeeds, it either clears
 * the conversation's notification or shows the reply as a new message notification, depending on
 * the conversation kind, and finally updates passive presence.
 */
package com.lansavio.mobile.notifications.push

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.lansavio.mobile.infrastructure.injection.DependencyManager
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.mobile.notifications.push.data.NotificationAccountDto
import com.lansavio.mobile.notifications.push.data.NotificationKind
import com.lansavio.mobile.notifications.push.data.NotificationMessageDto
import com.lansavio.mobile.notifications.push.data.PushNotificationDto

import java.util.Objects

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.clearNotificationForTag
import unnamed.Logger3
import unnamed.Repository
import unnamed.UsageReporter

/** The receiver for replying to messages via a reply action in a push notification. */
class MessageNotificationActionReceiver : BroadcastReceiver() {

    /**
     * These lateinit fields are filled at the start of each onReceive, not at construction.
     */
    lateinit var notifier: Notifier

    lateinit var repository: Repository

    lateinit var usageReporter: UsageReporter

    lateinit var currentUser: AuthenticatedUser

    override fun onReceive(context: Context, intent: Intent) {
        // When the intent carries no RemoteInput results, the receiver returns before any
        // injection, tracking or sending.
        val remoteInput = RemoteInput.getResultsFromIntent(intent) ?: return
        val appComponent = (context.applicationContext as DependencyManager).injector
        notifier = appComponent.notifier()
        // requireNonNull throws a NullPointerException with this message if the component returns
        // null.
        repository = Objects.requireNonNull(
            appComponent.coreComponent.repository(),
            "Cannot return null from a non-@Nullable component method"
        )
        usageReporter = appComponent.usageReporterProvider.get()
        currentUser = appComponent.coreComponent.currentUser()
        val reply = remoteInput.getCharSequence("text_reply_key")
        // -1 marks an extra that is absent from the intent, and the check below tests for it.
        val conversationId = intent.getLongExtra("conversation_id", -1L)
        val messageId = intent.getLongExtra("message_id", -1L)
        val lansavioUrl = intent.getStringExtra("lansavio_url")
        val conversationKind =
            intent.getSerializableExtra("conversation_kind") as ConversationKind?
        usageReporter.trackWithProperties(
            usageEvent = UsageEvent.PUSH_NOTIFICATIONS_REPLY_INLINE,
            propertyMap = if (lansavioUrl != null) mapOf("lansavioUrl" to lansavioUrl) else emptyMap()
        )
        // Each missing value logs its own warning, and nothing is sent. The signed-in-user check
        // runs only on this path.
        if (reply == null || conversationId == -1L || messageId == -1L) {
            if (conversationId == -1L) {
                Logger3.instance.warn("Message action receiver invoked without a conversation id.")
            }
            if (messageId == -1L) {
                Logger3.instance.warn("Message action receiver invoked without a message id.")
            }
            if (reply == null) {
                Logger3.instance.warn("Action receiver invoked without a message.")
            }
            if (currentUser.userId == -1L) {
                Logger3.instance.warn("Action receiver invoked without a signed in user.")
            }
        } else {
            if (conversationKind == null) {
                Logger3.instance.warn("Action receiver invoked without a conversation kind.")
            }
            // A missing conversation kind is treated as a person conversation, which skips the
            // thread lookup.
            val kind = conversationKind ?: ConversationKind.person
            // GlobalScope.launch without a context runs on Dispatchers.Default, off the
            // broadcast's main thread.
            GlobalScope.launch {
                // For non-person conversations the reply is attached to the replied message's
                // thread. That is the message's threadId if set, otherwise its own id, and null if
                // the message cannot be fetched.
                val parentThreadId = if (kind == ConversationKind.person) null
                else repository.getMessage(conversationId, messageId, true).let { it?.threadId ?: it?.id }
                // The reply is trimmed before sending. A null result ends the coroutine, so
                // neither the notification update nor the presence update happens.
                val sentMessage = repository.createMessage(
                    conversationId,
                    parentThreadId,
                    reply.toString().trim(),
                    null, null
                )
                    ?: return@launch
                if (kind != ConversationKind.person) {
                    // Clears the notification tagged with this conversation's id on the message
                    // channel.
                    ContextCompat.getSystemService(context, NotificationManager::class.java)
                        ?.let { it.clearNotificationForTag(PushNotificationChannel.MESSAGE, conversationId.toString()) }
                } else {
                    val account = repository.getCurrentUser()
                        .let { NotificationAccountDto(it.alias, it.avatarUrl) }
                    // Builds a MessageCreated payload authored by the current user's alias and
                    // avatar, with the current time, and passes it to the notifier.
                    notifier.notifyNewMessage(
                        PushNotificationDto(
                            "",
                            reply.toString(),
                            NotificationKind.MessageCreated,
                            "",
                            conversationId,
                            -1L,
                            NotificationMessageDto(
                                conversationId,
                                messageId,
                                kind,
                                account.name,
                                null,
                                ""
                            ),
                            account
                        ),
                        System.currentTimeMillis()
                    )
                }
                // This runs after either branch, but only once createMessage has returned a
                // message.
                updatePassivePresence()
            }
        }
    }

    /**
     * A failed presence update is logged as a warning and not retried.
     */
    private suspend fun updatePassivePresence() {
        val isSuccessful = repository.updatePassivePresence()
        if (!isSuccessful) {
            Logger3.instance.warn("Failed to send presence update after direct reply")
        }
    }
}
