/*
 * Handles action-button broadcasts for push notifications: it injects its dependencies from the
 * application's component, reads ids from the intent extras and stops when no user is signed in.
 * Without a notification id it fetches the message on the IO dispatcher and cancels the message
 * notification tagged with the conversation id. Otherwise it marks the notification read on IO,
 * cancels the matching default-channel notification and records a usage event.
 */
package com.lansavio.mobile.notifications.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.getSystemService
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.GlobalScope as ApplicationScope
import unnamed.DependencyManager
import unnamed.Logger3 as Logger
import unnamed.Repository
import unnamed.UsageReporter
import unnamed.clearNotificationForTag as cancelNotification

/**
 * Broadcast receiver for marking notifications as read via action buttons.
 */
internal class NotificationReceiver : BroadcastReceiver() {
  @Inject
  lateinit var repository: Repository

  @Inject
  lateinit var usageReporter: UsageReporter

  @Inject
  lateinit var currentUser: AuthenticatedUser

  override fun onReceive(context: Context, intent: Intent) {
    (context.applicationContext as DependencyManager).component.inject(this)
    // Each missing extra reads as -1, the value the branches below test for.
    val notificationId = intent.getLongExtra("notification_id", -1)
    val postId = intent.getLongExtra("post_id", -1)
    val conversationId = intent.getLongExtra("conversation_id", -1)
    val messageId = intent.getLongExtra("message_id", -1)
    if (currentUser.userId == -1L) {
      Logger.log("Action receiver invoked without signed in user.")
      return
    }
    // The work is launched in a global scope, so it continues after onReceive returns;
    // Main.immediate starts it without redispatching when already on the main thread.
    ApplicationScope.launch(Dispatchers.Main.immediate) {
      // Without a notification id the action belongs to a message notification.
      if (notificationId == -1L) {
        val messageDto = withContext(Dispatchers.IO) {
          repository.getMessage(conversationId, messageId, true)
        }
        // A null result counts as failure and is only logged.
        if (messageDto != null) {
          context.getSystemService<NotificationManager>()?.let { notificationManager ->
            notificationManager.cancelNotification(PushNotificationChannel.MESSAGE, conversationId.toString())
          }
        } else {
          Logger.log("Unable to mark message notification as read. conversationId: $conversationId messageId: $messageId")
        }
      } else {
        val success = withContext(Dispatchers.IO) {
          repository.markNotificationRead(notificationId)
        }
        if (success) {
          // The post id takes priority when present. Long.hashCode folds the 64-bit value into an
          // Int, so 5L gives 5, which is passed as the notification id under the tag
          // "default_channel".
          val id = if (postId == -1L) notificationId else postId
          val tag = id.hashCode()
          context.getSystemService<NotificationManager>()?.cancel("default_channel", tag)
        } else {
          Logger.log("Unable to mark lansavio notification as read. notificationId: $notificationId")
        }
        // Tracked after every mark attempt, whether or not it succeeded.
        usageReporter.trackWithProperties(UsageEvent.IN_APP_NOTIFICATIONS_MARK_NOTIFICATION_READ, mapOf("markedFrom" to "Push Notification"))
      }
    }
  }
}
