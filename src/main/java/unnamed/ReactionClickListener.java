package unnamed;

import android.view.View;

/**
 * A click on a row of the notifications list: hands the row's notification to the adapter's
 * click handler.
 */
public final class ReactionClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Notification2 notification;

    public ReactionClickListener(NotificationAdapter adapter, Notification2 notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        adapter.clickHandler.invoke(notification);
    }
}
