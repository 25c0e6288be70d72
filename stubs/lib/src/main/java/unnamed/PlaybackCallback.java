package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.exoplayer2.Player;

/**
 * Stands for ExoPlayer's MediaSessionConnector.CommandReceiver: takes the media session's custom
 * commands; by default it handles none.
 */
public interface PlaybackCallback {
    default boolean onCommand(Player player, String command, Bundle extras, ResultReceiver cb) {
        return false;
    }
}
