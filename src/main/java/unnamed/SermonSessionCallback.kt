package unnamed

import android.app.Notification
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.lansavio.mobile.sermons.playback.SermonPlayerService

/**
 * Keeps the sermon player service in the foreground while its notification is ongoing, and stops
 * the service once the notification is dismissed.
 */
internal class SermonSessionCallback(private val service: SermonPlayerService) :
    PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing) {
            service.startForeground(notificationId, notification)
        } else {
            service.stopForeground(false)
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        service.stopForeground(true)
        service.stopSelf()
    }
}
