/*
 * Turns push payloads into Android notifications: general notices open an in-app web screen, and
 * chat messages open a thread or conversation screen. `showNotification` builds the deep-link
 * intent and hands it to `buildNotification`. `notifyNewMessage` builds message notifications
 * itself, with mark-read and inline-reply actions attached. For one-to-one chats it reads back the
 * conversation's active notification through `findExistingMessagingStyle`, so each new message is
 * appended to the earlier ones. Notifications are posted with the channel name as tag and a hashed
 * id, so posting again with the same tag and id replaces the earlier one.
 */
package com.lansavio.mobile.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.getSystemService
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkBuilder
import com.lansavio.mobile.R
import com.lansavio.mobile.notifications.push.data.PushNotificationDto
import com.lansavio.repository.Repo
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConversationFragmentArgs
import coil.Coil as ImageLoaders
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import unnamed.PresetWebFragmentArgs
import unnamed.Repository
import coil.transform.RoundedCornersTransformation
import unnamed.ThreadFragmentArgs

/**
 * Holds the context used for resources, system services and image loading, and the repository used
 * to read the current user.
 */
class Notifier(
    val context: Context,
    val repository: Repository,
) {

    /**
     * Builds a notice whose short text is the part of the body before the first colon. For
     * example, a body of "Team: meeting moved" gives the text "Team", and a body with no colon is
     * used whole after trimming.
     */
    fun buildNotification(
        dto: PushNotificationDto,
        timestamp: Long,
        contentIntent: PendingIntent,
        actionIntent: Intent
    ): Notification {
        val iconTint = context.getColor(R.color.colorPrimary)
        val notificationTitle = dto.body.substringBefore(':').trim()
        val notificationId = dto.notificationId
        val builder = NotificationCompat
            .Builder(
                context, "default_channel"
            )
            .setAutoCancel(true)
            .setColor(iconTint)
            .setContentIntent(contentIntent)
            .setSmallIcon(com.lansavio.mobile.R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(notificationTitle))
            .setContentText(notificationTitle)
            .setContentTitle(dto.title)
            .setWhen(timestamp)
            .apply {
                // The extra is written onto the caller's intent before it is wrapped below, so the
                // mark-read broadcast carries the notification id.
                actionIntent.putExtra(
                    "notification_id",
                    notificationId
                )
                // Because `FLAG_UPDATE_CURRENT` is used with a request code of
                // `notificationId.hashCode()`, a later notice with the same id replaces the extras
                // of the earlier pending intent instead of reusing stale ones.
                addAction(
                    NotificationCompat.Action(
                        R.drawable.ic_mark_read,
                        context.getString(R.string.label_action_mark_read),
                        PendingIntent.getBroadcast(
                            context,
                            notificationId.hashCode(),
                            actionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                )
                // Before Android O there are no notification channels, so priority and sound must
                // be set on each notification.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    priority = NotificationCompat.PRIORITY_DEFAULT
                    setDefaults(NotificationCompat.DEFAULT_SOUND)
                }
            }
        return builder.build()
    }

    /**
     * Returns the messaging style to extend for a one-to-one conversation. If a style can be
     * extracted from the notification already showing, that style is returned with its message
     * history. Otherwise a new non-group style is returned with the current user as the local
     * person.
     */
    suspend fun findExistingMessagingStyle(
        conversationId: Long
    ): NotificationCompat.MessagingStyle {
        // The user lookup runs on the IO dispatcher; an empty alias falls back to a localized
        // default name.
        val alias = withContext(Dispatchers.IO) {
            repository.getCurrentUser().alias
        }.ifEmpty {
            // Default name if the user's alias is empty
            context.resources.getString(R.string.default_user_alias)
        }
        val person = Person.Builder()
            .setName(alias)
            .build()
        // Looks up by `conversationId.hashCode()`, the same id `notifyNewMessage` uses when it
        // posts one-to-one conversations. A missing service, no active match or a style that
        // cannot be extracted all lead to a new style.
        val activeNotification = context.getSystemService<NotificationManager>()
            ?.activeNotifications
            ?.find { it.id == conversationId.hashCode() }
            ?.notification

        return if (activeNotification != null) {
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(
                activeNotification
            ) ?: NotificationCompat.MessagingStyle(person).setGroupConversation(false)
        } else {
            NotificationCompat.MessagingStyle(person).setGroupConversation(false)
        }
    }

    /**
     * Posts a general notice that opens the web destination of the main navigation graph with a
     * server-built URL. Tapping it works once, because of `FLAG_ONE_SHOT`.
     */
    fun showNotification(
        dto: PushNotificationDto, timestamp: Long
    ) {
        val notificationId = dto.notificationId
        val args = PresetWebFragmentArgs(
            "https://app.example/notification/$notificationId?redirectUrl=/${dto.lansavioUrl}"
                .toUri(), null
        )
        val arguments = Bundle()
        // `android.net.Uri` implements `Parcelable`, so the URL goes into the bundle with
        // `putParcelable`.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            arguments.putParcelable("url", args.url)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            arguments.putSerializable("url", args.url as Serializable)
        }
        arguments.putString("title", args.title)
        // `editIntentAt(0)` returns the root intent of the task stack, and `putExtra` returns that
        // same intent, so `bundle` is the intent to launch. It is null if the stack has no intent
        // at index 0.
        val bundle = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.graph_main)
            .setDestination(R.id.dest_web)
            .setArguments(arguments)
            .createTaskStackBuilder()
            .editIntentAt(0)
            ?.putExtra(
                "nav_from_non_message_notification",
                dto.lansavioUrl
            )
        val contentIntent = PendingIntent.getActivity(
            context,
            notificationId.hashCode(),
            bundle,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val actionIntent = Intent(context, NotificationReceiver::class.java)
        val notification = buildNotification(dto, timestamp, contentIntent, actionIntent)
        // Throws if the notification service is unavailable, unlike `notifyNewMessage`, which
        // skips posting in that case.
        val notificationManager = context.getSystemService<NotificationManager>()!!
        notificationManager.notify(
            "default_channel",
            notificationId.hashCode(),
            notification
        )
    }

    /**
     * Posts a chat message notification. It requires `dto.message` to be non-null, otherwise the
     * `!!` below throws.
     */
    suspend fun notifyNewMessage(
        dto: PushNotificationDto, timestamp: Long
    ) {
        val iconTint = context.getColor(R.color.colorPrimary)
        val message = dto.message!!
        val conversationId = message.conversationId
        val messageId = message.messageId
        // A message with a thread id deep-links to the thread screen; otherwise it opens the
        // conversation screen.
        val intent = message.threadId?.let { threadId ->
            val args = ThreadFragmentArgs(
                threadId, conversationId, conversationTitle = message.conversationTitle
            )
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.graph_main)
                .setDestination(R.id.dest_thread)
                .setArguments(args.toBundle())
                .createPendingIntent()
        } ?: run {
            val args = ConversationFragmentArgs(
                conversationId, conversationId.toString(),
                message.conversationTitle, null, message.conversationKind, null,
                true
            )
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.graph_main)
                .setDestination(R.id.dest_conversation)
                .setArguments(args.toBundle())
                .createPendingIntent()
        }
        // Every conversation kind other than `person` is treated as a group. A group gets a title
        // built from the sender and the conversation title, and a direct chat gets just the sender
        // name.
        val isGroup = message.conversationKind != ConversationKind.person
        val title = if (isGroup) {
            context.getString(
                R.string.title_group_message_push,
                message.sourceName,
                message.conversationTitle
            )
        } else {
            message.sourceName
        }

        @Suppress("DEPRECATION")
        val builder = NotificationCompat
            .Builder(
                context, "messages_channel"
            )
            .setAutoCancel(true)
            .setColor(iconTint)
            .setContentIntent(intent)
            .setContentTitle(title)
            .setSmallIcon(com.lansavio.mobile.R.drawable.ic_notification)
            .setWhen(timestamp)
            .setGroup(conversationId.toString())
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)

        // When `userId` is -1, only the group summary alerts and the individual notifications stay
        // silent. Otherwise, before Android O, priority and sound are raised per notification.
        if (dto.userId == -1L) {
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        }

        // mark-as-read action
        val actionIntent = Intent(context, NotificationReceiver::class.java)
        actionIntent.putExtra(
            "conversation_id",
            conversationId
        )
        actionIntent.putExtra(
            "message_id",
            messageId
        )
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_mark_read,
                context.getString(R.string.label_action_mark_read),
                PendingIntent.getBroadcast(
                    context,
                    conversationId.hashCode(),
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        )

        // inline reply action
        val replyLabel: String = context.getString(R.string.label_action_reply)
        // Shares the request code of the mark-read broadcast, but targets a different receiver
        // component, so the two pending intents stay distinct.
        val replyIntent = Intent(context, MessageNotificationActionReceiver::class.java)
            .putExtra("conversation_id", conversationId)
            .putExtra("message_id", messageId)
            .putExtra(
                "conversation_kind",
                message.conversationKind
            )
            .putExtra(
                "lansavio_url", dto.lansavioUrl
            )

        // Must be mutable so the system can add the typed reply to the intent's extras before
        // delivering it.
        @Suppress("UnspecifiedImmutableFlag")
        val replyPendingIntent = PendingIntent.getBroadcast(
            context,
            conversationId.hashCode(),
            replyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val remoteInput: RemoteInput = RemoteInput.Builder("text_reply_key")
            .setLabel(replyLabel)
            .setAllowFreeFormInput(true)
            .build()

        val replyAction = NotificationCompat.Action.Builder(
            R.drawable.ic_send,
            replyLabel,
            replyPendingIntent
        )
            .addRemoteInput(remoteInput)
            .setAllowGeneratedReplies(true)
            .build()
        builder.addAction(replyAction)

        // An image message gets a fixed label, and a blank body gets a default label. Otherwise
        // the text depends on `userId`: when it is not -1, only the part before the first colon is
        // kept ("Sam: hi" becomes "Sam"); when it is -1, the full body is kept.
        val text = if (message.mediaUrl.isNullOrEmpty()) {
            if (dto.body.isBlank()) {
                context.getString(R.string.label_default_message_notification)
            } else if (dto.userId != -1L) {
                dto.body.substringBefore(':').trim()
            } else {
                dto.body
            }
        } else {
            context.getString(R.string.label_image_message_without_sender)
        }
        val notification = if (isGroup) {
            val mediaUrl = message.mediaUrl
            if (mediaUrl.isNullOrEmpty()) {
                val style = NotificationCompat.BigTextStyle().setBigContentTitle(text)
                builder.setStyle(style)
                builder.setContentText(text)
                builder.build()
            } else {
                // The image is loaded on the IO dispatcher. A failed request gives a null drawable
                // and therefore a null bitmap.
                val bitmap = withContext(Dispatchers.IO) {
                    (ImageLoaders.imageLoader(context)
                        .execute(ImageRequestBuilder(context).data(mediaUrl).build())
                        .drawable as Drawable?)
                        ?.toBitmap()
                }
                builder.setStyle(
                    NotificationCompat
                        .BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?) // Hide large icon when expanded
                )
                builder.setLargeIcon(bitmap)
                builder.setContentText(text)
                builder.build()
            }
        } else {
            // Direct chats reuse the existing style, so earlier messages stay visible under the
            // new one.
            val messageStyle = findExistingMessagingStyle(conversationId)
            val cornerRadius = context.resources.getDimension(R.dimen.rounded_corner_radius)
            // The sender's avatar is loaded with rounded corners, falling back to a bundled
            // placeholder drawable when there is no avatar URL. The icon is null if loading yields
            // no drawable.
            val icon = withContext(Dispatchers.IO) {
                (ImageLoaders.imageLoader(context)
                    .execute(
                        ImageRequestBuilder(context)
                            .transformations(
                                RoundedCornersTransformation(
                                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                                )
                            )
                            .data(
                                dto.source.avatarUrl
                                    ?: R.drawable.avatar_person
                            )
                            .build()
                    )
                    .drawable as Drawable?)
                    ?.toBitmap()
                    ?.let(IconCompat::createWithBitmap)
            }
            val person = Person.Builder()
                .setName(dto.source.name)
                .setIcon(icon)
                .build()
            messageStyle.addMessage(
                text,
                timestamp,
                person
            )
            builder.setStyle(messageStyle)
            builder.build()
        }
        // Group messages each get their own id, so they stack under the group. A direct chat uses
        // the conversation id, so it replaces its earlier notification, and that is the id
        // `findExistingMessagingStyle` searches for.
        val id = if (isGroup) {
            messageId
        } else {
            conversationId
        }
        context.getSystemService<NotificationManager>()?.notify(
            "messages_channel",
            id.hashCode(),
            notification
        )

        // send summary notification for group chats only
        if (isGroup) {
            // Reuses the same builder with its title, intent, actions and group key, so it must
            // run after the child notification has been built. It switches to an inbox style and
            // marks the result as the group summary, keyed by the conversation id so each
            // conversation has one summary.
            val summary = builder
                .setStyle(NotificationCompat.InboxStyle().setSummaryText(message.conversationTitle))
                .setGroupSummary(true)
                .build()
            context.getSystemService<NotificationManager>()
                ?.notify(
                    "messages_channel",
                    conversationId.hashCode(),
                    summary
                )
        }
    }
}
