package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Notifications are the same item when their ids match, and unchanged when they are equal.
 */
public final class NotificationDiffCallback extends DiffUtil.ItemCallback<Notification2> {
    public static final NotificationDiffCallback INSTANCE = new NotificationDiffCallback();

    @Override
    public boolean areItemsTheSame(Notification2 oldItem, Notification2 newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Notification2 oldItem, Notification2 newItem) {
        return oldItem.equals(newItem);
    }
}
