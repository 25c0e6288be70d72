package unnamed;

/**
 * Stands for ExoPlayer 2.14's PlayerNotificationManager.BitmapCallback with its private state open:
 * the notification manager it belongs to and the tag (label) of the notification it was asked
 * for. A bitmap posted to the manager's handler under message 1 redraws that notification.
 */
public final class NotificationHolder {
    public final NotificationManager notificationManager;
    public final int label;

    public NotificationHolder(NotificationManager notificationManager, int label) {
        this.notificationManager = notificationManager;
        this.label = label;
    }
}
