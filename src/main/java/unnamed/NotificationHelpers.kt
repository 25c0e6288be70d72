package unnamed

import android.app.NotificationManager
import com.lansavio.mobile.notifications.push.PushNotificationChannel

/** Removes every notification of [channel] the app shows in the system tray. */
fun NotificationManager.cancelChannelNotifications(channel: PushNotificationChannel) {
    activeNotifications
        .filter { it.notification.channelId == channel.channelName }
        .forEach { cancel(it.tag, it.id) }
}

/** Counts the opening of a notification as one more event towards the app review prompt. */
fun recordNotificationOpened(store: AppKeyValueStore) {
    store.reviewEventsCount = store.reviewEventsCount + 1
}

/**
 * Removes the notifications of [channel] that belong to [tag], a conversation id: the one posted
 * under it and those grouped under it.
 */
fun NotificationManager.clearNotificationForTag(channel: PushNotificationChannel, tag: String) {
    val ids = setOf(tag.hashCode(), tag.toLongOrNull()?.hashCode())
    activeNotifications
        .filter { it.tag == channel.channelName && (it.id in ids || it.notification.group == tag) }
        .forEach { cancel(it.tag, it.id) }
}
