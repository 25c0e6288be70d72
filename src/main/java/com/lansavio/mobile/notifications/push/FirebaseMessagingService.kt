/*
 * Turns incoming FCM data messages into Android notifications and keeps the device's push
 * registration current. The JSON under the "notification" data key is decoded into a
 * PushNotificationDto, and its kind picks one of three paths. MessageCreated goes to the notifier
 * on the main dispatcher. Comment, reply, affirmation and mention kinds whose URL yields a post id
 * get a deep-link notification posted directly through NotificationManager. Every other kind,
 * including Unknown, goes to notifier.showNotification. onCreate must fill the three injected
 * fields before any callback uses them, and onNewToken chooses between first registration and
 * update based on the stored registration id.
 */
package com.lansavio.mobile.notifications.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder

import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.injection.DependencyManager
import com.lansavio.mobile.notifications.push.data.NotificationKind
import com.lansavio.mobile.notifications.push.data.PushNotificationDto
import com.lansavio.repository.feed.models.Post
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

import java.io.IOException
import java.io.Serializable
import java.util.NoSuchElementException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.Dispatcher3
import unnamed.Logger3
import unnamed.PostFragmentArgs

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * These lateinit fields are assigned only in onCreate, so reading them before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notifier: Notifier
    lateinit var registrar: DeviceRegistrar
    lateinit var userKeyValueStore: Dispatcher3

    /**
     * The unknown fallback makes a kind string missing from NotificationKind decode to Unknown
     * instead of failing the parse, so such messages still reach the generic showNotification
     * branch.
     */
    private val payloadAdapter = Moshi.Builder()
        .add(
            NotificationKind::class.java,
            EnumJsonAdapter.create(NotificationKind::class.java).withUnknownFallback(NotificationKind.Unknown)
        )
        .build()
        .adapter(PushNotificationDto::class.java)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger3.instance.info("Message received: ${remoteMessage.data}")
        // Captured once so every branch hands the notifier the server-side send time rather than
        // the time of local processing.
        val sentTime = remoteMessage.sentTime
        val notificationPayload = try {
            // getValue throws NoSuchElementException when the "notification" key is absent, and
            // Moshi reports malformed JSON as an IOException. Both cases are logged, and the
            // message is dropped without a notification.
            payloadAdapter.fromJson(remoteMessage.data.getValue("notification"))!!
        } catch (e: IOException) {
            Logger3.instance.error(e, "Unable to parse notification payload; ignoring notification.")
            return
        } catch (e: NoSuchElementException) {
            Logger3.instance.error(e, "FCM message is missing the entire notification payload.")
            return
        }
        when (notificationPayload.kind) {
            NotificationKind.MessageCreated -> {
                // Main.immediate runs the block inline when the caller is already on the main
                // thread. GlobalScope keeps the launched work independent of this service's
                // lifecycle.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    notifier.notifyNewMessage(notificationPayload, sentTime)
                }
            }
            NotificationKind.CommentCreated,
            NotificationKind.ReplyCreated,
            NotificationKind.PostAffirmed,
            NotificationKind.AccountMention -> {
                // This splits lansavioUrl on "/" and needs "posts" as the first segment and
                // digits as the second. For example, "posts/123/comments" gives "123", while
                // "posts/abc" and "/posts/123" (where the first segment is "") give null and fall
                // back to notifier.show.
                val postIdString = notificationPayload.lansavioUrl.split("/").let { components ->
                    if (components.count() >= 2 && components[0] == "posts") {
                        // Both checks are needed. isDigitsOnly accepts "" and digit runs too long
                        // for a Long, and toLongOrNull rejects both. For example, "posts//x" and
                        // "posts/99999999999999999999" each yield null.
                        if (TextUtils.isDigitsOnly(components[1]) && components[1].toLongOrNull() != null) {
                            components[1]
                        } else null
                    } else null
                }
                if (postIdString != null) {
                    // This cannot throw, because the branch above only returns strings that
                    // toLongOrNull already parsed.
                    val postId = postIdString.toLong()
                    // The args object is built with no post and both flags false, and its values
                    // are then copied by hand into the Bundle under the keys that follow.
                    val postFragmentArgs = PostFragmentArgs(postId, null, false, false)
                    val arguments = Bundle()
                    arguments.putLong("post_id", postId)
                    // The "post" entry is written with whichever Bundle method fits Post's type.
                    // If Post is neither Parcelable nor Serializable, the key is left out.
                    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                        arguments.putParcelable("post", postFragmentArgs.post as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                        arguments.putSerializable("post", postFragmentArgs.post as Serializable?)
                    }
                    arguments.putBoolean("should_scroll_to_replies", postFragmentArgs.shouldScrollToReplies)
                    arguments.putBoolean("should_prompt_reply", postFragmentArgs.shouldPromptReply)
                    // The PendingIntent opens dest_post in graph_main with the Bundle above as its
                    // arguments.
                    val deepLinkBuilder = NavDeepLinkBuilder(notifier.context)
                        .setGraph(R.navigation.graph_main)
                        .setDestination(R.id.dest_post)
                        .setArguments(arguments)
                    val pendingIntent = deepLinkBuilder.createPendingIntent()

                    // This second intent carries only the post id for NotificationReceiver and is
                    // handed to buildNotification next to the deep link.
                    val retainedIntent = Intent(notifier.context, NotificationReceiver::class.java).apply {
                        putExtra("post_id", postId)
                    }

                    val notification = notifier.buildNotification(notificationPayload, sentTime, pendingIntent, retainedIntent)

                    // The notification is keyed by the tag "default_channel" plus the hash of the
                    // post id. Long.hashCode of 123 is 123, so a later notification for the same
                    // post replaces the earlier one.
                    ContextCompat.getSystemService(notifier.context, NotificationManager::class.java)!!
                        .notify("default_channel", postId.hashCode(), notification)
                } else {
                    // This handles URLs that are not of the form "posts/<digits>/..." so these
                    // kinds still produce a notification.
                    notifier.showNotification(notificationPayload, sentTime)
                }
            }

            // In order to enable new notification types, a 'when' branch needs to be added here.
            NotificationKind.General,
            NotificationKind.GroupCreated,
            NotificationKind.GroupRenamed,
            NotificationKind.GroupTypeChanged,
            NotificationKind.GroupPrivacyChanged,
            NotificationKind.GroupUrlChanged,
            NotificationKind.GroupAdministratorAdded,
            NotificationKind.GroupAdministratorRemoved,
            NotificationKind.GroupModeratorAdded,
            NotificationKind.GroupModeratorRemoved,
            NotificationKind.InvitationReceived,
            NotificationKind.UserJoinedGroup,
            NotificationKind.UserFollowedGroup,
            NotificationKind.UserRequestedMembership,
            NotificationKind.UserExpelledFromGroup,
            NotificationKind.UserLeftGroup,
            NotificationKind.ExpirationDateAdded,
            NotificationKind.ExpirationDateChanged,
            NotificationKind.GroupAffiliationAdded,
            NotificationKind.GroupAffiliationRemoved,
            NotificationKind.GroupAffiliationPending,
            NotificationKind.EventLocationChanged,
            NotificationKind.EventStartDateChanged,
            NotificationKind.EventExpirationDateChanged,
            NotificationKind.AdminApprovesGroupRequest,
            NotificationKind.UserAcceptsInvitation,
            NotificationKind.NewCommunityNotePosted,
            NotificationKind.CommunityNoteReplyCreated,
            NotificationKind.ReviewReplyCreated,
            NotificationKind.GroupRenicknamed,
            NotificationKind.DocumentPublished,
            NotificationKind.DocumentCollaborationStarted,
            NotificationKind.DocumentCollaborationEnded,
            NotificationKind.DocumentConnectionCreated,
            NotificationKind.DocumentConnectionDeleted,
            NotificationKind.ReadingPlanPostAdded,
            NotificationKind.ReadingPlanPostReplyCreated,
            NotificationKind.NewsletterPublished,
            NotificationKind.BulletinPublished,
            NotificationKind.DiscussionTopicCreated,
            NotificationKind.DiscussionPostCreatedInYourTopic,
            NotificationKind.DiscussionPostCreated,
            NotificationKind.DiscussionPostCreatedAfterYourPost,
            NotificationKind.DiscussionPostCreatedQuotingYourPost,
            NotificationKind.DiscussionPostCreatedInTopicYouFollow,
            NotificationKind.ReviewCreatedInPageYouFollow,
            NotificationKind.AskTheAuthorQuestionCreated,
            NotificationKind.AskTheAuthorQuestionAnswered,
            NotificationKind.AskTheAuthorQuestionRepliedTo,
            NotificationKind.InvitationReminder,
            NotificationKind.ReadingPlanReminder,
            NotificationKind.FlaggedItem,
            NotificationKind.CalendarItemInviteReceived,
            NotificationKind.Unknown -> {
                // Every kind in this list, and any kind string the adapter mapped to Unknown, is
                // shown through the notifier's generic path.
                notifier.showNotification(notificationPayload, sentTime)
            }
        }
    }

    override fun onNewToken(newToken: String) {
        Logger3.instance.debug("Received a new FCM token")
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // An empty stored registration id means the device has not been registered yet, so the
            // token is registered. Otherwise the existing registration is updated with the new
            // token.
            if (userKeyValueStore.registrationId == "") {
                registrar.registerFirebaseDevice(newToken)
            } else {
                registrar.updateRegistration(newToken)
            }
        }
    }

    override fun onCreate() {
        // This cast throws ClassCastException unless the application implements DependencyManager.
        // The fields are assigned before super.onCreate, so they are ready for any callback that
        // follows.
        val appComponent = (application as DependencyManager).injector
        notifier = appComponent.notifier()
        registrar = appComponent.deviceRegistrar()
        userKeyValueStore = appComponent.coreComponent.userKeyValueStore()
        super.onCreate()
    }
}
