package unnamed;

import com.lansavio.repository.models.accounts.Account;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * A notification of the notifications screen: about a post, or any other kind, which keeps its
 * link for the inbox.
 */
public sealed interface Notification2 permits InboxNotification, PostNotification {
    long getId();

    String getTitle();

    String getPreview();

    ZonedDateTime getCreatedDate();

    /** The group the notification is about. */
    Account getDestination();

    /** The accounts whose actions the notification reports. */
    List getSources();

    boolean isRead();
}
