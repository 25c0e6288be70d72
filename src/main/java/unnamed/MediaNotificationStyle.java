/*
 * Notification style that applies the platform MediaStyle and copies the compact-view action
 * indices and the media session token onto the builder. Both content-view methods return null, so
 * the platform builds its own layouts.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class MediaNotificationStyle extends NotificationCompat.Style {
    /**
     * Indices of the actions shown in the compact view; null keeps the platform default.
     */
    public int[] compactActions = null;
    public MediaSessionCompat.Token token;

    @Override
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor wrapper) {
        return null;
    }

    @Override
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor wrapper) {
        return null;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor wrapper) {
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
        if (this.compactActions != null) {
            mediaStyle.setShowActionsInCompactView(this.compactActions);
        }
        if (this.token != null) {
            // Unwraps the compat token into the framework MediaSession.Token that the platform
            // style needs.
            mediaStyle.setMediaSession((MediaSession.Token) this.token.getToken());
        }
        wrapper.getBuilder().setStyle((Notification.Style) mediaStyle);
    }
}
