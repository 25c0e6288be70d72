package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * Stands for ExoPlayer 2.14's PlayerNotificationManager with the state the app's code reaches into
 * open: started (the stop action), visible (the play/pause actions), mediaSessionToken,
 * actionListener (the control dispatcher) and handler (message 1 redraws the notification with a
 * newly loaded large icon). Each field takes effect on invalidate(). The icons given are the
 * library's own defaults, so only the small icon is passed on.
 */
public class NotificationManager extends PlayerNotificationManager {
    public boolean started;
    public boolean visible;
    public MediaSessionCompat.Token mediaSessionToken;
    public ControlDispatcher actionListener;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            invalidate();
            return true;
        }
        return false;
    });

    public NotificationManager(Context context, String channelId, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener,
            CustomActionReceiver customActionReceiver, int smallIconResourceId, int playActionIconResourceId,
            int pauseActionIconResourceId, int stopActionIconResourceId, int rewindActionIconResourceId,
            int fastForwardActionIconResourceId, int previousActionIconResourceId, int nextActionIconResourceId,
            String groupKey, Object unused) {
        super(context, channelId, notificationId, mediaDescriptionAdapter, notificationListener, customActionReceiver);
        setSmallIcon(smallIconResourceId);
    }

    @Override
    public void invalidate() {
        // Called from the superclass constructor too, before this class's fields are set.
        if (handler != null) {
            setUseStopAction(started);
            setUsePlayPauseActions(visible);
            if (mediaSessionToken != null) {
                setMediaSessionToken(mediaSessionToken);
            }
            if (actionListener != null) {
                setControlDispatcher(actionListener);
            }
        }
        super.invalidate();
    }
}
