package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

public class MediaNotificationStyle extends NotificationStyle {
    public int[] compactActions = null;
    public MediaSessionCompat.Token token;

    /**
     * No custom views are supplied; the look comes from the MediaStyle set in apply().
     */
    @Override
    public RemoteViews makeContentView(NotificationBuilderWrapper wrapper) {
        return null;
    }

    @Override
    public RemoteViews makeBigContentView(NotificationBuilderWrapper wrapper) {
        return null;
    }

    @Override
    public void apply(NotificationBuilderWrapper wrapper) {
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
        // Compact actions and the session token are optional, and each is set only when present.
        if (this.compactActions != null) {
            mediaStyle.setShowActionsInCompactView(this.compactActions);
        }
        if (this.token != null) {
            mediaStyle.setMediaSession((MediaSession.Token) this.token.b);
        }
        wrapper.builder.setStyle((Notification.Style) mediaStyle);
    }
}
