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
