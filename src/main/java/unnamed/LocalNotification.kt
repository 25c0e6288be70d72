package unnamed

/** A notification the app posted itself, known in the system tray by [notificationId]. */
interface LocalNotification {
    val notificationId: Long
}
