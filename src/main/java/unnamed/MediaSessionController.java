/*
 * Contract for a media session wrapper. It releases the session and reads or sets the playback
 * state, repeat, shuffle and rating modes, and the metadata. It also attaches a
 * MediaSessionCallback together with a Handler and sets the session activity intent and the active
 * flag. It exposes the session token, plus a RemoteUserInfo value that is set and read through
 * setQueueNavigator and getQueueNavigator.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.media.MediaSessionManager;

public interface MediaSessionController {
    void release();

    PlaybackStateCompat getPlaybackState();

    void setRepeatMode(int repeatMode);

    void setShuffleMode(int shuffleMode);

    void setRatingType(int ratingType);

    void setMetadata(MediaMetadataCompat mediaMetadata);

    void setCallback(MediaSessionCallback mediaSessionCallback, Handler handler);

    void setSessionActivity(PendingIntent pendingIntent);

    void setPlaybackState(PlaybackStateCompat playbackState);

    MediaSessionCallback getCallback();

    MediaSessionCompat.Token getSessionToken();

    void setQueueNavigator(MediaSessionManager.RemoteUserInfo queueNavigator);

    void setActive(boolean active);

    MediaSessionManager.RemoteUserInfo getQueueNavigator();
}
